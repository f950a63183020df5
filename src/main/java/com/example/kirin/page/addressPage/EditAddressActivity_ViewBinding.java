/*
 * Fills six view fields of EditAddressActivity from the layout under a root view, and sends clicks
 * on four views to its onViewClicked. unbind clears those fields and listeners. Every lookup
 * throws if its id is missing, so the layout must be set before construction. The description
 * strings only name the field or method in that error message. img_default and
 * tv_positiong_address both fill a field and take a listener, so each is found once and then cast.
 */
package com.example.kirin.page.addressPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View viewImgDefault;

  private View viewPositiongAddress;

  private View viewPositioning;

  private View viewSave;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Type-checked lookups: a view that is not an EditText or TextView fails here rather than at
    // first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", EditText.class);
    target.tvDetailedAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address_title, "field 'tvDetailedAddressTitle'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    // castView reuses the view already found, so one lookup serves both the field and the
    // listener.
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    viewImgDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positiong_address, "field 'tvPositiongAddress' and method 'onViewClicked'");
    target.tvPositiongAddress = Utils.castView(view, R.id.tv_positiong_address, "field 'tvPositiongAddress'", TextView.class);
    viewPositiongAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positioning, "method 'onViewClicked'");
    viewPositioning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target's fields still be cleared after this.target is set to null.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch these views any more.
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvDetailedAddressTitle = null;
    target.tvDetailedAddress = null;
    target.imgDefault = null;
    target.tvPositiongAddress = null;

    // Detaching each listener drops the reference it holds to the activity.
    viewImgDefault.setOnClickListener(null);
    viewImgDefault = null;
    viewPositiongAddress.setOnClickListener(null);
    viewPositiongAddress = null;
    viewPositioning.setOnClickListener(null);
    viewPositioning = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
