/*
 * Assigns the swipe_target list and the swipeToLoad layout from the source to the fragment's
 * fields and clears both on unbind; either id missing makes findRequiredView fail.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garviro.R;

public class AgentPageAllFragment$$ViewBinder<T extends AgentPageAllFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  @Override
  public void unbind(T target) {
    // Clearing drops the fragment's references to the views.
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
