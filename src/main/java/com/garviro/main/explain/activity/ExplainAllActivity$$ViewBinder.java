package com.garviro.main.explain.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

/**
 * Fills ExplainAllActivity's view fields from its layout and connects the explain button to the
 * activity's click handler. bind must run before any field is used, and unbind clears the
 * references afterwards.
 */
public class ExplainAllActivity$$ViewBinder<T extends com.garviro.main.explain.activity.ExplainAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every id must
    // exist in the bound layout; the fields are assigned directly, so they cannot be private.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.<TextView>castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = finder.<TextView>castView(view, R.id.tv_explain, "field 'tvExplain'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener set in bind stays on the view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
    target.tvExplain = null;
  }
}
