/*
 * Finds the toolbar, its title, the three RecyclerViews and the DrawerLayout in
 * ChooseIndustryActivity's layout and assigns them to its fields. Every lookup is required, so a
 * missing id makes bind fail at once instead of leaving a null field. No click listeners are
 * attached here, because the activity gets item taps through its adapters' listeners.
 */
package com.garviro.main.me.activity.postjob;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

public class ChooseIndustryActivity$$ViewBinder<T extends ChooseIndustryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv_one, "field 'rlvOne'");
    target.rlvOne = (RecyclerView) finder.castView(view, R.id.rlv_one, "field 'rlvOne'");
    view = finder.findRequiredView(source, R.id.rlv_two, "field 'rlvTwo'");
    target.rlvTwo = (RecyclerView) finder.castView(view, R.id.rlv_two, "field 'rlvTwo'");
    view = finder.findRequiredView(source, R.id.rlv_three, "field 'rlvThree'");
    target.rlvThree = (RecyclerView) finder.castView(view, R.id.rlv_three, "field 'rlvThree'");
    view = finder.findRequiredView(source, R.id.drawlayout, "field 'drawlayout'");
    target.drawlayout = (DrawerLayout) finder.castView(view, R.id.drawlayout, "field 'drawlayout'");
  }

  /**
   * All six fields are set back to null, so any use of these views after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlvOne = null;
    target.rlvTwo = null;
    target.rlvThree = null;
    target.drawlayout = null;
  }
}
