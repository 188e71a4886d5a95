/*
 * Connects RecruitJobActivity's view fields and its add button to the layout. bind looks each id
 * up in source through the finder, casts the view to the field's type and stores it on the target.
 * It then wires btn_add to target.onViewClicked through a DebouncingOnClickListener. unbind sets
 * the four view fields back to null, so they hold views only between bind and unbind.
 */
package com.garviro.main.me.activity.postjob;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class RecruitJobActivity$$ViewBinder<T extends RecruitJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding at that step.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.radio_grop, "field 'radioGrop'");
    target.radioGrop = (RadioGroup) finder.castView(view, R.id.radio_grop, "field 'radioGrop'");
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoad = null;
    target.radioGrop = null;

  }
}
