/*
 * ButterKnife binder for TireActivity: it finds five views by id and assigns them to the
 * activity's @BindView fields, and unbind clears those fields again. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
 */
package com.example.kirin.page.shoppingPage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TireActivity_ViewBinding implements Unbinder {
  private TireActivity target;

  public TireActivity_ViewBinding(TireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TireActivity_ViewBinding(TireActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, naming the field
    // in its message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlItemList = Utils.findRequiredViewAsType(source, R.id.rl_item_list, "field 'rlItemList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TireActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.rlEmpty = null;
    target.rlItemList = null;
  }
}
