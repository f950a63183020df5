/*
 * Generated ButterKnife binding for InStoreActivity: the constructor looks up each annotated view
 * in the source view and assigns it to the activity's fields. By default the source is the
 * window's decor view. It also wires tv_push's click to onViewClicked. unbind reverses this once,
 * clearing the fields and the listener.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

/**
 * 类注释 入库/入库详情
 */
public class InStoreActivity_ViewBinding implements Unbinder {
  private InStoreActivity target;

  /**
   * Kept so unbind can detach the click listener set on tv_push.
   */
  private View tvPushView;

  public InStoreActivity_ViewBinding(InStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InStoreActivity_ViewBinding(final InStoreActivity target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has another type, so a missing
    // view fails at bind time rather than as a later null pointer.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
    // history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCreateDatetime = Utils.findRequiredViewAsType(source, R.id.tv_create_datetime, "field 'tvCreateDatetime'", TextView.class);
  }

  @Override
  public void unbind() {
    InStoreActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvName = null;
    target.rvList = null;
    target.tvTotal = null;
    target.tvPush = null;
    target.tvCreateDatetime = null;

    tvPushView.setOnClickListener(null);
    tvPushView = null;
  }
}
