/*
 * Connects TagUpdateActivity's four view fields to the views of its layout and clears them again.
 * bind looks up each id in source, failing when a view is absent, and casts it to the field's
 * type. unbind sets the same four fields back to null so the activity no longer holds the views.
 */
package com.garviro.main.me.activity.reallyname;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

public class TagUpdateActivity$$ViewBinder<T extends com.garviro.main.me.activity.reallyname.TagUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.toolbar_menu = finder.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'");
    view = finder.findRequiredView(source, R.id.linearlayout_tag, "field 'linearlayout_tag'");
    target.linearlayout_tag = finder.castView(view, R.id.linearlayout_tag, "field 'linearlayout_tag'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbar_menu = null;
    target.linearlayout_tag = null;
  }
}
