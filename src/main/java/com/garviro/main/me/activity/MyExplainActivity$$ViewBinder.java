/*
 * Looks up the toolbar title, toolbar, RecyclerView and swipe layout of MyExplainActivity by id
 * and casts each one to its field's type. If any id is absent from the inflated layout,
 * findRequiredView fails and names the field in its message.
 */
package com.garviro.main.me.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class MyExplainActivity$$ViewBinder<T extends com.garviro.main.me.activity.MyExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoad = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'"), R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  @Override
  public void unbind(T target) {
    // Setting all four fields to null releases the views, so code running after unbind must not
    // use them.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
