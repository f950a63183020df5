/*
 * Connects the login, privacy and clause views of the target activity to its onViewClicked method,
 * and detaches them on unbind. When only the activity is given, it looks the views up under the
 * decor view. Construction throws if any of the three ids is missing from the layout.
 */
package com.example.kirin.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View viewWxLogin;

  private View viewProtocol;

  private View viewClause;

  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    viewWxLogin = view;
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
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, when the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the reference the anonymous listener holds to the activity.
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
  }
}
