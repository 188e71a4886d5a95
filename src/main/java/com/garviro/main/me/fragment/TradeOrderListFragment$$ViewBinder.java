/*
 * Butter Knife binder for the order list. It copies the RecyclerView and the SwipeToLoadLayout
 * from the inflated view into the fragment's fields, and unbind clears them again.
 */
package com.garviro.main.me.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class TradeOrderListFragment$$ViewBinder<T extends TradeOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name appears in that
    // error.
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
