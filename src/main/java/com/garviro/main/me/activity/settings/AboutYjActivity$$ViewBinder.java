/*
 * Looks up each of the five views that AboutYjActivity needs in the given source and stores them
 * in its fields, then sets those fields back to null on unbind. bind must run before the activity
 * uses any of these fields. After unbind they are null again.
 */
package com.garviro.main.me.activity.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class AboutYjActivity$$ViewBinder<T extends com.garviro.main.me.activity.settings.AboutYjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // renamed id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao'");
    target.btnTijiao = finder.castView(view, R.id.btn_tijiao, "field 'btnTijiao'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_opinion, "field 'editOpinion'");
    target.editOpinion = finder.castView(view, R.id.edit_opinion, "field 'editOpinion'");
  }

  @Override
  public void unbind(T target) {
    // Dropping each reference lets the views be released even while the target outlives them.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnTijiao = null;
    target.editPhone = null;
    target.editOpinion = null;
  }
}
