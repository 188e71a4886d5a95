/*
 * Binds HotExplainFragment's swipeTarget RecyclerView and swipeToLoad SwipeToLoadLayout to their
 * view ids and clears both on unbind.
 */
package com.garviro.main.study.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class HotExplainFragment$$ViewBinder<T extends HotExplainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is absent from the view, and
   * castView checks that the found view has the declared type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.swipeTarget = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'"), R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  /**
   * Nulling both fields drops the fragment's references to the destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
