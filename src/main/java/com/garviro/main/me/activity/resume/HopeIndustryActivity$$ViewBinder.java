/*
 * Binds HopeIndustryActivity's title, toolbar and two RecyclerViews by id with ButterKnife, and
 * fails if any required id is missing from source. Taps on tv_reset and tv_confirm go through
 * debounced listeners to onViewClicked, which tells them apart by view id. unbind nulls the four
 * view fields but leaves the listeners on the views.
 */
package com.garviro.main.me.activity.resume;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class HopeIndustryActivity$$ViewBinder<T extends com.garviro.main.me.activity.resume.HopeIndustryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv_one, "field 'rlvOne'");
    target.rlvOne = finder.castView(view, R.id.rlv_one, "field 'rlvOne'");
    view = finder.findRequiredView(source, R.id.rlv_two, "field 'rlvTwo'");
    target.rlvTwo = finder.castView(view, R.id.rlv_two, "field 'rlvTwo'");
    // Reset and confirm are wired for clicks only, so there are no fields to hold them.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlvOne = null;
    target.rlvTwo = null;
  }
}
