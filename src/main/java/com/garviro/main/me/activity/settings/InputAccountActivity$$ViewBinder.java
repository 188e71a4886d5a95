/*
 * Binds InputAccountActivity's toolbar title, toolbar and account field by looking up each id as a
 * required view in the source and casting it to the field's type. It then attaches a debounced
 * click listener to the next button that calls the activity's onViewClicked.
 */
package com.garviro.main.me.activity.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class InputAccountActivity$$ViewBinder<T extends InputAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edtAccount = finder.castView((View) finder.findRequiredView(source, R.id.edt_account, "field 'edtAccount'"), R.id.edt_account, "field 'edtAccount'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the three view fields; the click listener set in bind stays on the button view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtAccount = null;
  }
}
