/*
 * Binds the toolbar, the title text, the RecyclerView that shows the list and the
 * SwipeToLoadLayout around it into the recommended-job activity. The view ids and field names
 * match the @Bind fields on that activity. unbind clears those four fields again.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class RecommendJobListActivity$$ViewBinder<T extends com.garviro.main.post.activity.RecommendJobListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    // The SwipeToLoadLayout is looked up by its own id, separate from the swipe_target list it
    // wraps.
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners that the activity set on these views stay
    // in place.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
