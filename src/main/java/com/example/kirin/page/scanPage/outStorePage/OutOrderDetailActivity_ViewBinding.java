/*
 * Generated ButterKnife binding for OutOrderDetailActivity: the constructor looks up the eight
 * annotated views and assigns them to the activity's fields. By default it searches the window's
 * decor view. unbind clears those fields once. No click listeners are set here, because the
 * activity registers tv_address itself.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

/**
 * 类注释 出库单详情
 */
public class OutOrderDetailActivity_ViewBinding implements Unbinder {
  private OutOrderDetailActivity target;

  public OutOrderDetailActivity_ViewBinding(OutOrderDetailActivity target) {
    // Convenience form that binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OutOrderDetailActivity_ViewBinding(OutOrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateDatetime = Utils.findRequiredViewAsType(source, R.id.tv_create_datetime, "field 'tvCreateDatetime'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerCar = Utils.findRequiredViewAsType(source, R.id.tv_customer_car, "field 'tvCustomerCar'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvScanTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_amount, "field 'tvScanTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OutOrderDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing an already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first is what lets a later unbind detect the cleared state.
    this.target = null;

    target.rvList = null;
    target.tvName = null;
    target.tvCreateDatetime = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerCar = null;
    target.tvTotal = null;
    target.tvScanTotalAmount = null;
  }
}
