/*
 * Binds the register screen's eight views: title, toolbar, account field and its row, two password
 * fields, agreement checkbox and register button. Clicks on the register button, the protocol text
 * and the login text all go to one onViewClicked through debouncing listeners, which drop a tap
 * that closely follows another. Each lookup uses findRequiredView, so any id missing from the
 * layout throws during bind instead of leaving a null field.
 */
package com.garviro.main.login.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar views are bound so the activity can hand them to its base toolbar setup.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_account, "field 'edtAccount'");
    target.edtAccount = finder.castView(view, R.id.edt_account, "field 'edtAccount'");
    // The account row is bound separately from its field because the activity hides or shows the
    // whole row by user type.
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view = finder.findRequiredView(source, R.id.edt_pw1, "field 'edtPw1'");
    target.edtPw1 = finder.castView(view, R.id.edt_pw1, "field 'edtPw1'");
    view = finder.findRequiredView(source, R.id.edt_pw2, "field 'edtPw2'");
    target.edtPw2 = finder.castView(view, R.id.edt_pw2, "field 'edtPw2'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    // The register button is both a field and a click source, so the message names both.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_protocol and tv_login have listeners but no fields, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the eight fields set in bind are cleared. The listeners remain attached to their
    // views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtAccount = null;
    target.rlAccount = null;
    target.edtPw1 = null;
    target.edtPw2 = null;
    target.cb = null;
    target.btnRegister = null;
  }
}
