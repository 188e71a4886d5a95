/*
 * Binds the report screen's toolbar, its title text, the text input and the character-count label
 * into the activity's fields. Each lookup fails with the field's name in the message when the
 * layout lacks that id. unbind clears all four fields.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ReportActivity$$ViewBinder<T extends com.garviro.main.post.activity.ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The input field's text changes drive the count label that is bound next.
    view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
    target.edt = finder.castView(view, R.id.edt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the text-change listener that the activity added to the
    // input stays attached.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edt = null;
    target.tvCount = null;
  }
}
