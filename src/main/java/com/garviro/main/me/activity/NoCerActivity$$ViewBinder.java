/*
 * Wires the no-certification screen to its views: bind finds each required view in the source by
 * id and stores it, cast, in the activity's matching field, and hooks the certify button to the
 * activity's handler; unbind clears the fields again.
 */
package com.garviro.main.me.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class NoCerActivity$$ViewBinder<T extends NoCerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The button is looked up only to attach a listener, so it has no field and unbind leaves it
    // alone; the debouncing listener drops a click that follows another too closely.
    view = finder.findRequiredView(source, R.id.btn_cer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivNull = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
