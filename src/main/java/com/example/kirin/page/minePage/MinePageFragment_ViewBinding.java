package com.example.kirin.page.minePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import org.raphets.roundimageview.RoundImageView;

/**
 * Binds MinePageFragment's views from its root view and routes taps on four of them to the
 * fragment's onViewClicked. The tapped view is passed along so the fragment can tell the four
 * apart by id. img_authentication and tv_authentication are both stored in fields and clickable,
 * while img_share and tv_code are clickable only. The four clickable views are kept here so unbind
 * can detach their listeners after nulling the fragment's thirteen view fields.
 */
public class MinePageFragment_ViewBinding implements Unbinder {
    private MinePageFragment target;

    /**
     * Kept only so unbind can remove their click listeners; the fragment itself has no fields for
     * img_share and tv_code.
     */
    private View imgAuthenticationView;
    private View tvAuthenticationView;
    private View imgShareView;
    private View tvCodeView;

    public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a lookup and a click listener.
        View view;
        target.imgHeard = Utils.findRequiredViewAsType(source, R.id.img_heard, "field 'imgHeard'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.tvShopRanking = Utils.findRequiredViewAsType(source, R.id.tv_shop_ranking, "field 'tvShopRanking'", TextView.class);
        target.tvNotName = Utils.findRequiredViewAsType(source, R.id.tv_not_name, "field 'tvNotName'", TextView.class);
        // findRequiredView runs first and castView second, so the same view object serves as the
        // field and gets the listener; either step throws if the id is absent or the type differs.
        view = Utils.findRequiredView(source, R.id.img_authentication, "field 'imgAuthentication' and method 'onViewClicked'");
        target.imgAuthentication = Utils.castView(view, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
        imgAuthenticationView = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread next runs its queue, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same pattern applies to tv_authentication, which shares onViewClicked with the
        // image.
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
        target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        tvAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_not_authentication, "field 'llNotAuthentication'", LinearLayout.class);
        target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
        target.llMineOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
        target.llMineMoney = Utils.findRequiredViewAsType(source, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
        target.llMineOther = Utils.findRequiredViewAsType(source, R.id.ll_mine_other, "field 'llMineOther'", LinearLayout.class);
        target.llItemData = Utils.findRequiredViewAsType(source, R.id.ll_item_data, "field 'llItemData'", LinearLayout.class);
        // Only a method is bound here, so the lookup is not cast and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MinePageFragment target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHeard = null;
        target.tvShopName = null;
        target.tvShopType = null;
        target.tvShopRanking = null;
        target.tvNotName = null;
        target.imgAuthentication = null;
        target.tvAuthentication = null;
        target.llNotAuthentication = null;
        target.llAuthentication = null;
        target.llMineOrder = null;
        target.llMineMoney = null;
        target.llMineOther = null;
        target.llItemData = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous listeners, which capture it.
        imgAuthenticationView.setOnClickListener(null);
        imgAuthenticationView = null;
        tvAuthenticationView.setOnClickListener(null);
        tvAuthenticationView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
    }
}
