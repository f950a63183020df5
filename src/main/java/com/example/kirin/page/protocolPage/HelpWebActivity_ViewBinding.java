/*
 * Connects HelpWebActivity's webHelp field to its view and clears it again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType looks up R.id.web_help and
 * casts it to MyWebView.
 */
package com.example.kirin.page.protocolPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.example.kirin.ui.MyWebView;

public class HelpWebActivity_ViewBinding implements Unbinder {
  private HelpWebActivity target;

  public HelpWebActivity_ViewBinding(HelpWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpWebActivity_ViewBinding(HelpWebActivity target, View source) {
    this.target = target;

    target.webHelp = Utils.findRequiredViewAsType(source, R.id.web_help, "field 'webHelp'", MyWebView.class);
  }

  @Override
  public void unbind() {
    HelpWebActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webHelp = null;
  }
}
