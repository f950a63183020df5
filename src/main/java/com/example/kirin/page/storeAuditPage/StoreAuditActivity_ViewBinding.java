/*
 * Wires StoreAuditActivity's form views to its fields and sends taps on its date, image, address,
 * switch, submit and tv_one to tv_three views to the single method onViewClicked, which receives
 * the tapped view. The constructor assigns plain fields directly, and for each clickable view it
 * also keeps the view in a private field so unbind can later detach the listener. Every listener
 * is a DebouncingOnClickListener, and unbind clears both the activity's fields and the listeners,
 * and may run only once.
 */
package com.example.kirin.page.storeAuditPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreAuditActivity_ViewBinding implements Unbinder {
    private StoreAuditActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity never sees these references.
     */
    private View imgLicenseView;
    private View imgKeeperImgView;
    private View imgKeeperImgBakView;
    private View tvDealerAddressView;
    private View llPushView;
    private View tvEndTimeView;
    private View tvStartTimeView;
    private View imgSwitchView;
    private View imgShopRescueView;
    private View imgShopView;
    private View tvStoreAddView;
    private View tvOneView;
    private View tvTwoView;
    private View tvThreeView;

    /**
     * Searches the window's decor view, so it must run after the activity's content view is set.
     */
    public StoreAuditActivity_ViewBinding(StoreAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreAuditActivity_ViewBinding(final StoreAuditActivity target, View source) {
        this.target = target;

        // Reused for each clickable view found below.
        View view;
        target.tvShopTaskM = Utils.findRequiredViewAsType(source, R.id.tv_shop_task_m, "field 'tvShopTaskM'", TextView.class);
        // The description names both the field and the method so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, failing at bind time otherwise.
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until a re-enable it posts to the main thread has run, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share onViewClicked, which must tell them apart by the view
                // passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are only assigned; no listener or extra reference is kept for them.
        target.tvRecMsg = Utils.findRequiredViewAsType(source, R.id.tv_rec_msg, "field 'tvRecMsg'", TextView.class);
        // The TagFlowLayouts for brand, store type, services and help service are bound as plain
        // fields with no click wiring here.
        target.flBrand = Utils.findRequiredViewAsType(source, R.id.fl_brand, "field 'flBrand'", TagFlowLayout.class);
        target.flStoreType = Utils.findRequiredViewAsType(source, R.id.fl_store_type, "field 'flStoreType'", TagFlowLayout.class);
        target.flStoreService = Utils.findRequiredViewAsType(source, R.id.fl_store_service, "field 'flStoreService'", TagFlowLayout.class);
        // The image views for the licence, the keeper photos and the shop pictures are clickable
        // and routed to onViewClicked like the date fields.
        view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
        target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
        imgLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_keeper_img, "field 'imgKeeperImg' and method 'onViewClicked'");
        target.imgKeeperImg = Utils.castView(view, R.id.img_keeper_img, "field 'imgKeeperImg'", ImageView.class);
        imgKeeperImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak' and method 'onViewClicked'");
        target.imgKeeperImgBak = Utils.castView(view, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak'", ImageView.class);
        imgKeeperImgBakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields are checked against EditText, so the activity's declared types must accept
        // one.
        target.tvKeeperIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_keeper_id_number, "field 'tvKeeperIdNumber'", EditText.class);
        target.tvKeeperBirthday = Utils.findRequiredViewAsType(source, R.id.tv_keeper_birthday, "field 'tvKeeperBirthday'", EditText.class);
        target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etShopKeeper = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper, "field 'etShopKeeper'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
        target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
        imgShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etShopRescueRadius = Utils.findRequiredViewAsType(source, R.id.et_shop_rescue_radius, "field 'etShopRescueRadius'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_shop_rescue, "field 'imgShopRescue' and method 'onViewClicked'");
        target.imgShopRescue = Utils.castView(view, R.id.img_shop_rescue, "field 'imgShopRescue'", ImageView.class);
        imgShopRescueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
        target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
        imgSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flHelpService = Utils.findRequiredViewAsType(source, R.id.fl_help_service, "field 'flHelpService'", TagFlowLayout.class);
        target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
        target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
        // etShopKeeperPhone is checked only as a TextView, so the layout may use any TextView
        // subclass there.
        target.etShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_phone, "field 'etShopKeeperPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_store_add, "field 'tvStoreAdd' and method 'onViewClicked'");
        target.tvStoreAdd = Utils.castView(view, R.id.tv_store_add, "field 'tvStoreAdd'", TextView.class);
        tvStoreAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dealer_address, "field 'tvDealerAddress' and method 'onViewClicked'");
        target.tvDealerAddress = Utils.castView(view, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
        tvDealerAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_push has a listener but no activity field; only llPushView keeps it reachable for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_push, "method 'onViewClicked'");
        llPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_one, tv_two and tv_three are bound the same way, listener only, with no activity
        // field.
        view = Utils.findRequiredView(source, R.id.tv_one, "method 'onViewClicked'");
        tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
        tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "method 'onViewClicked'");
        tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAuditActivity target = this.target;
        // this.target is cleared first so a second unbind throws instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.tvShopTaskM = null;
        target.tvEndTime = null;
        target.tvStartTime = null;
        target.tvRecMsg = null;
        target.flBrand = null;
        target.flStoreType = null;
        target.flStoreService = null;
        target.imgLicense = null;
        target.imgKeeperImg = null;
        target.imgKeeperImgBak = null;
        target.tvKeeperIdNumber = null;
        target.tvKeeperBirthday = null;
        target.etLegalName = null;
        target.etShopName = null;
        target.etShopKeeper = null;
        target.imgShop = null;
        target.etShopRescueRadius = null;
        target.imgShopRescue = null;
        target.imgSwitch = null;
        target.flHelpService = null;
        target.llSwitch = null;
        target.llReject = null;
        target.etShopKeeperPhone = null;
        target.tvStoreAdd = null;
        target.tvDealerAddress = null;

        // Each anonymous listener holds the activity as target, so removing every listener stops
        // the views from referencing it after unbind.
        imgLicenseView.setOnClickListener(null);
        imgLicenseView = null;
        imgKeeperImgView.setOnClickListener(null);
        imgKeeperImgView = null;
        imgKeeperImgBakView.setOnClickListener(null);
        imgKeeperImgBakView = null;
        tvDealerAddressView.setOnClickListener(null);
        tvDealerAddressView = null;
        llPushView.setOnClickListener(null);
        llPushView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        imgSwitchView.setOnClickListener(null);
        imgSwitchView = null;
        imgShopRescueView.setOnClickListener(null);
        imgShopRescueView = null;
        imgShopView.setOnClickListener(null);
        imgShopView = null;
        tvStoreAddView.setOnClickListener(null);
        tvStoreAddView = null;
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;
        tvThreeView.setOnClickListener(null);
        tvThreeView = null;
    }
}
