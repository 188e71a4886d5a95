/*
 * Binds the login screen's account field, password field and login button. It also wires clicks on
 * the login button, the forgot text and the register text to a single onViewClicked, which
 * branches on the clicked view's id. Each listener is a debouncing one, so a tap that closely
 * follows another is dropped.
 */
package com.garviro.main.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_account, "field 'edtAccount'");
    target.edtAccount = finder.castView(view, R.id.edt_account, "field 'edtAccount'");
    view = finder.findRequiredView(source, R.id.edt_pw, "field 'edtPw'");
    target.edtPw = finder.castView(view, R.id.edt_pw, "field 'edtPw'");
    // The same lookup serves both the field and the click method, so the error message names both.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_forget and tv_register get only a listener and no field, which is why unbind leaves them
    // alone.
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three bound fields are cleared. The listeners remain on their views.
    target.edtAccount = null;
    target.edtPw = null;
    target.btnLogin = null;
  }
}
