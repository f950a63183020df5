/*
 * Connects WorkbenchFragment's annotated fields and click method to the views of a given root
 * view. The constructor looks up every view by id, failing if any is absent or of the wrong type.
 * It assigns the fields and sends clicks on the eye, certification image and message views to
 * onViewClicked through debouncing listeners. unbind reverses this: it clears the fields and
 * detaches the three listeners, and may be called only once.
 */
package com.example.kirin.page.workbenchPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.youth.banner.Banner;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners; img_message has no
   * field in the fragment, so this is its only reference here.
   */
  private View imgEyesView;
  private View imgAuthenticationView;
  private View imgMessageView;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding the wrong view
   * type, makes construction throw instead of leaving a null field.
   */
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", LinearLayout.class);
    target.tsvTitle = Utils.findRequiredViewAsType(source, R.id.tsv_title, "field 'tsvTitle'", TextSwitchView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'onViewClicked'");
    target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    imgEyesView = view;
    // A DebouncingOnClickListener forwards the click to onViewClicked, whose switch on view id
    // decides the action; the same pattern is used for all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthRebate = Utils.findRequiredViewAsType(source, R.id.tv_month_rebate, "field 'tvMonthRebate'", TextView.class);
    target.tvMonthIntegral = Utils.findRequiredViewAsType(source, R.id.tv_month_integral, "field 'tvMonthIntegral'", TextView.class);
    target.tvMonthStockNum = Utils.findRequiredViewAsType(source, R.id.tv_month_stock_num, "field 'tvMonthStockNum'", TextView.class);
    target.tvMonthTaskRatio = Utils.findRequiredViewAsType(source, R.id.tv_month_task_ratio, "field 'tvMonthTaskRatio'", TextView.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_authentication_show, "field 'imgAuthenticationShow' and method 'onViewClicked'");
    target.imgAuthenticationShow = Utils.castView(view, R.id.img_authentication_show, "field 'imgAuthenticationShow'", ImageView.class);
    imgAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onViewClicked'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkbenchFragment target = this.target;
    // target is nulled below, so a second unbind call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemClick = null;
    target.tsvTitle = null;
    target.llScan = null;
    target.imgEyes = null;
    target.tvMonthRebate = null;
    target.tvMonthIntegral = null;
    target.tvMonthStockNum = null;
    target.tvMonthTaskRatio = null;
    target.llArticle = null;
    target.imgAuthenticationShow = null;
    target.banner = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment after unbinding.
    imgEyesView.setOnClickListener(null);
    imgEyesView = null;
    imgAuthenticationView.setOnClickListener(null);
    imgAuthenticationView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
  }
}
