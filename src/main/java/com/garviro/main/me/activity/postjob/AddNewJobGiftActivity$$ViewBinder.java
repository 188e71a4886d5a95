/*
 * Finds the toolbar, its title and the gift text field in AddNewJobGiftActivity's layout and
 * assigns them to its fields, then sends save-button taps to onViewClicked. Every lookup is
 * required, so a missing id makes bind fail at once instead of leaving a null field; unbind clears
 * only the three view fields.
 */
package com.garviro.main.me.activity.postjob;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class AddNewJobGiftActivity$$ViewBinder<T extends AddNewJobGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_gift, "field 'edtGift'");
    target.edtGift = (EditText) finder.castView(view, R.id.edt_gift, "field 'edtGift'");
    // The save button is found only to attach a listener and no field keeps it, so unbind has
    // nothing to clear for it; the debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtGift = null;
  }
}
