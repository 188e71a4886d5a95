/*
 * Binds InputNewLoginPwActivity's toolbar title, toolbar and two password fields as required views
 * cast to each field's type. It wires the confirm button to onViewClicked through a debounced
 * listener, and unbind nulls the four fields.
 */
package com.garviro.main.me.activity.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class InputNewLoginPwActivity$$ViewBinder<T extends InputNewLoginPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edtPw1 = finder.castView((View) finder.findRequiredView(source, R.id.edt_pw1, "field 'edtPw1'"), R.id.edt_pw1, "field 'edtPw1'");
    target.edtPw2 = finder.castView((View) finder.findRequiredView(source, R.id.edt_pw2, "field 'edtPw2'"), R.id.edt_pw2, "field 'edtPw2'");
    View view;
    // The lookup message names the method, so a missing confirm button fails bind with an error
    // pointing at onViewClicked rather than at a field.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtPw1 = null;
    target.edtPw2 = null;
  }
}
