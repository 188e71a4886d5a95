/*
 * Fills the apply-record screen's fields: bind finds the toolbar title, toolbar, tab layout and
 * view pager by id in the source, casting each into the matching activity field, and unbind sets
 * all four back to null. Every lookup is required, so a layout lacking any of these ids fails
 * binding, and the quoted text names the field in the failure.
 */
package com.garviro.main.me.activity.applyrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ApplyRecordActivity$$ViewBinder<T extends ApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
