/*
 * Butter Knife binder for the collected-explain list. It looks up the RecyclerView and the
 * SwipeToLoadLayout by id, assigns them to the fragment, and nulls both on unbind.
 */
package com.garviro.main.me.fragment.mycollect;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class CollectExplainFragment$$ViewBinder<T extends CollectExplainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout has no view with this id, naming the field in
    // the message.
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
