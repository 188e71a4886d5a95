/*
 * Binds ExplainSectionAllActivity's views for ButterKnife. bind finds five required views by id in
 * the source, casts each into the matching activity field, and routes clicks on the toolbar menu
 * view to onViewClicked through a DebouncingOnClickListener. unbind nulls the same five fields.
 * The fields are only usable between the two calls.
 */
package com.garviro.main.explain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class ExplainSectionAllActivity$$ViewBinder<T extends ExplainSectionAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoad = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'"), R.id.swipeToLoad, "field 'swipeToLoad'");
    View view;
    // The menu view is held in a local because it is both stored in toolbarMenu and given the
    // click listener. The description string names both uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    // The debouncing listener drops repeated taps that arrive close together, so a quick double
    // tap does not send two collect or delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity stops holding the views once unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
    target.toolbarMenu = null;
  }
}
