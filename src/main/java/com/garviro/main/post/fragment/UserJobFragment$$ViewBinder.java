/*
 * Connects UserJobFragment to its layout. bind fills the title bar, banner strip, list and
 * refresh-layout fields, then routes taps on the search, map and more buttons to onViewClicked,
 * which tells them apart by view id.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class UserJobFragment$$ViewBinder<T extends com.garviro.main.post.fragment.UserJobFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent and castView casts to the field's type, so the
    // layout must hold all seven ids used here with matching view types.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_banner, "field 'llBanner'");
    target.llBanner = finder.castView(view, R.id.ll_banner, "field 'llBanner'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // The debouncing listener drops a tap that arrives before clicks are enabled again on the main
    // thread, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same fragment method serves all three buttons, each through its own listener.
    view = finder.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the four view references so the fragment stops holding the old layout.
    target.llTitle = null;
    target.llBanner = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
