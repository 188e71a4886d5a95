/*
 * Extends the web screen's binder: the parent's views are bound first, then the comment box, and
 * the commit button gets a debouncing click listener that calls onViewClicked.
 */
package com.garviro.main.me.activity.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class WebNewsDetailActivity$$ViewBinder<T extends WebNewsDetailActivity> extends WebSettingActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
    target.edt = finder.castView(view, R.id.edt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // Drops taps that arrive too close to the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the parent's four fields first, then edt.
    super.unbind(target);
    target.edt = null;
  }
}
