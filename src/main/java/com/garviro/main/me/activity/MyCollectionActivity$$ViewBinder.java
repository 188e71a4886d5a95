/*
 * Looks up the four views of MyCollectionActivity by resource id and stores them in its fields.
 * findRequiredView fails with the quoted field description when an id is missing from the inflated
 * layout, and castView converts each view to the field's declared type.
 */
package com.garviro.main.me.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

public class MyCollectionActivity$$ViewBinder<T extends com.garviro.main.me.activity.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'"), R.id.mTabLayout, "field 'mTabLayout'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the views, so any later use of them sees null
    // instead of a detached view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
