/*
 * Looks up the four views that ResumeProgressListActivity needs by their ids and stores them in
 * its fields, and clears those fields again on unbind.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ResumeProgressListActivity$$ViewBinder<T extends ResumeProgressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {

    // Nulling each bound field drops the target's references to its views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
