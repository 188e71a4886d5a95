/*
 * Wires the views of a TalentEvaluateActivity to its fields and releases them again. bind finds
 * each view by resource id in source through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. unbind sets the same thirteen fields back to null. The activity's
 * fields hold views only between these two calls.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class TalentEvaluateActivity$$ViewBinder<T extends TalentEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted field name is the
   * description used in that failure. A layout that lacks any one of these thirteen ids therefore
   * stops binding at that view, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts the found view to the declared type of the field. A view of an incompatible
    // class fails here with the same field description.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_short_intro, "field 'tvShortIntro'");
    target.tvShortIntro = finder.castView(view, R.id.tv_short_intro, "field 'tvShortIntro'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the target no longer holds its
   * views. Nothing else on the target is touched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipe_target = null;
    target.toolbarMenu = null;
    target.ivHead = null;
    target.tvState = null;
    target.tvName = null;
    target.tvExperience = null;
    target.tvDegree = null;
    target.tvAge = null;
    target.tvShortIntro = null;
    target.item = null;
    target.llTag = null;
  }
}
