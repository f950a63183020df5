/*
 * Connects CirclePageFragment's @BindView fields to views in the fragment's layout through Butter
 * Knife. The constructor looks up rv_list and refreshLayout by id and fails if either is missing
 * or of another type. unbind clears both fields, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.example.kirin.page.circlePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CirclePageFragment_ViewBinding implements Unbinder {
  private CirclePageFragment target;

  public CirclePageFragment_ViewBinding(CirclePageFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CirclePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
