/*
 * Butter Knife binder that finds the RecyclerView and the SwipeToLoadLayout in the fragment's
 * inflated view by id and stores them in its fields. unbind sets both fields back to null.
 */
package com.garviro.main.me.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class TradeCenterFragment$$ViewBinder<T extends TradeCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted field name goes into the
    // error message.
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
