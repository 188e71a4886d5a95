/*
 * Binds the toolbar_title TextView and the toolbar view found in a layout source to a
 * ConversationActivity's fields, and clears them again on unbind.
 */
package com.garviro.rongim.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

public class ConversationActivity$$ViewBinder<T extends com.garviro.rongim.activity.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent. castView converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields stops the target from keeping its views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
