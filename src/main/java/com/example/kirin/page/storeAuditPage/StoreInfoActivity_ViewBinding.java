/*
 * Fills StoreInfoActivity's view fields from a view tree and empties them again. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws when the id is not in the tree or the view
 * has a different type, so the layout must hold every one of these ids. The target reference also
 * serves as the bound flag: the constructor sets it and unbind clears it, so unbind may run only
 * once.
 */
package com.example.kirin.page.storeAuditPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to refuse a second call.
   */
  private StoreInfoActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set when this runs.
   */
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when a lookup fails, naming the field
    // whose id was not found.
    target.flBrand = Utils.findRequiredViewAsType(source, R.id.fl_brand, "field 'flBrand'", TagFlowLayout.class);
    target.flStoreType = Utils.findRequiredViewAsType(source, R.id.fl_store_type, "field 'flStoreType'", TagFlowLayout.class);
    target.flStoreService = Utils.findRequiredViewAsType(source, R.id.fl_store_service, "field 'flStoreService'", TagFlowLayout.class);
    target.flHelpService = Utils.findRequiredViewAsType(source, R.id.fl_help_service, "field 'flHelpService'", TagFlowLayout.class);
    target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tvLegalName'", TextView.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.tvShopKeeper = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper, "field 'tvShopKeeper'", TextView.class);
    target.tvShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper_phone, "field 'tvShopKeeperPhone'", TextView.class);
    target.imgKeeperImg = Utils.findRequiredViewAsType(source, R.id.img_keeper_img, "field 'imgKeeperImg'", ImageView.class);
    target.imgKeeperImgBak = Utils.findRequiredViewAsType(source, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak'", ImageView.class);
    target.tvKeeperIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_keeper_id_number, "field 'tvKeeperIdNumber'", TextView.class);
    target.tvKeeperBirthday = Utils.findRequiredViewAsType(source, R.id.tv_keeper_birthday, "field 'tvKeeperBirthday'", TextView.class);
    target.tvStoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_store_add, "field 'tvStoreAdd'", TextView.class);
    target.tvShopAdd = Utils.findRequiredViewAsType(source, R.id.tv_shop_add, "field 'tvShopAdd'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    target.tvShopRescueRadius = Utils.findRequiredViewAsType(source, R.id.tv_shop_rescue_radius, "field 'tvShopRescueRadius'", TextView.class);
    target.imgShopRescue = Utils.findRequiredViewAsType(source, R.id.img_shop_rescue, "field 'imgShopRescue'", ImageView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    // Bound as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
    // subclass of it.
    target.llRescueService = Utils.findRequiredViewAsType(source, R.id.ll_rescue_service, "field 'llRescueService'", LinearLayout.class);
    target.tvShopTaskM = Utils.findRequiredViewAsType(source, R.id.tv_shop_task_m, "field 'tvShopTaskM'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are dropped.
    StoreInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be freed while
    // the activity object lives on.
    target.flBrand = null;
    target.flStoreType = null;
    target.flStoreService = null;
    target.flHelpService = null;
    target.tvDealerAddress = null;
    target.tvShopName = null;
    target.tvLegalName = null;
    target.imgLicense = null;
    target.tvShopKeeper = null;
    target.tvShopKeeperPhone = null;
    target.imgKeeperImg = null;
    target.imgKeeperImgBak = null;
    target.tvKeeperIdNumber = null;
    target.tvKeeperBirthday = null;
    target.tvStoreAdd = null;
    target.tvShopAdd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.imgSwitch = null;
    target.tvShopRescueRadius = null;
    target.imgShopRescue = null;
    target.imgShop = null;
    target.llRescueService = null;
    target.tvShopTaskM = null;
  }
}
