/*
 * Binds the tab strip tl2 and the pager vp. It takes them from the window's decor view unless
 * another root is given, and nulls both in unbind. A lookup throws if an id is missing or has the
 * wrong type, and a second unbind throws because target is already null.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VouchersActivity_ViewBinding implements Unbinder {
  private VouchersActivity target;

  public VouchersActivity_ViewBinding(VouchersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VouchersActivity_ViewBinding(VouchersActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VouchersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
