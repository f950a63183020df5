/*
 * Attaches click handling to five views found under a root view, sending each click to the
 * target's onViewClicked, and removes that handling again on unbind. The one-argument constructor
 * uses the window's decor view as the root, so the activity's layout must already be set. The
 * two-argument constructor looks up the views in a fixed order and throws if any id is missing.
 * unbind may run only once after construction.
 */
package com.example.kirin.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class JGLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can spot a second call; unbind sets it to null before anything else.
   */
  private JGLoginActivity target;

  /**
   * Each view field exists only so unbind can detach its listener; none of these views is handed
   * to the target.
   */
  private View viewWxLogin;

  private View viewLoginBuyPassword;

  private View viewProtocol;

  private View viewMobileLogin;

  private View viewClause;

  public JGLoginActivity_ViewBinding(JGLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGLoginActivity_ViewBinding(final JGLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text only names the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    viewWxLogin = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps reach the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_login, "method 'onViewClicked'");
    viewMobileLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_buy_password, "method 'onViewClicked'");
    viewLoginBuyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the view fields are already null and the listener calls
    // below would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity cannot keep it reachable.
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewMobileLogin.setOnClickListener(null);
    viewMobileLogin = null;
    viewLoginBuyPassword.setOnClickListener(null);
    viewLoginBuyPassword = null;
  }
}
