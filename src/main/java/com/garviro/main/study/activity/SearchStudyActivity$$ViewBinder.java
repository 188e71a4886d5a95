/*
 * Connects the search screen's views to its fields and sends taps on the back and search icons to
 * onViewClicked. bind looks up each id in source and fails, naming the quoted field or method,
 * when a required view is absent. unbind clears only the three fields and leaves the click
 * listeners on the views.
 */
package com.garviro.main.study.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SearchStudyActivity$$ViewBinder<T extends com.garviro.main.study.activity.SearchStudyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
    target.edt = finder.castView(view, R.id.edt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Both icons share one handler method, and onViewClicked tells them apart by the id of the
    // clicked view; the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
