/*
 * Assigns PublishedActivity's rvList from its layout through Butter Knife. The one-argument
 * constructor searches the window's decor view, and the lookup fails if rv_list is missing or not
 * a RecyclerView. unbind nulls the field and throws IllegalStateException when called twice.
 */
package com.example.kirin.page.circlePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class PublishedActivity_ViewBinding implements Unbinder {
  private PublishedActivity target;

  public PublishedActivity_ViewBinding(PublishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishedActivity_ViewBinding(PublishedActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
