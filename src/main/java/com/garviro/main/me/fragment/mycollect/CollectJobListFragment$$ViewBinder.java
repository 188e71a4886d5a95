/*
 * Butter Knife binder for the collected-jobs list. It finds the RecyclerView and the
 * SwipeToLoadLayout by id, stores them in the fragment's fields, and sets both to null on unbind.
 */
package com.garviro.main.me.fragment.mycollect;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class CollectJobListFragment$$ViewBinder<T extends CollectJobListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted field name is used in the
    // error text.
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
