/*
 * ButterKnife binder for ResumeListProgressFragment: bind finds the RecyclerView and the
 * SwipeToLoadLayout in the inflated layout and stores them in the fragment's fields, failing if
 * either id is missing; unbind nulls both fields.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ResumeListProgressFragment$$ViewBinder<T extends ResumeListProgressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
