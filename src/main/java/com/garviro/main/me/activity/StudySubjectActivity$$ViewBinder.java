/*
 * Binds the study-subject screen: the tab host is stored in the activity's field, and the back
 * arrow, looked up only for its listener, calls the activity's click handler through a debouncing
 * listener; unbind clears the tab host field only.
 */
package com.garviro.main.me.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class StudySubjectActivity$$ViewBinder<T extends StudySubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFragmentTabHost, "field 'mFragmentTabHost'");
    target.mFragmentTabHost = finder.castView(view, R.id.mFragmentTabHost, "field 'mFragmentTabHost'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFragmentTabHost = null;
  }
}
