/*
 * Attaches each view field of TalentDetailActivity to the view with the matching resource id, and
 * routes clicks on three of those views to the activity's onViewClicked. bind finds each view
 * through the Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same 23 fields back to null so the activity stops holding the views. bind has to run before the
 * activity reads any of these fields.
 */
package com.garviro.main.me.activity.talentpool;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;
import com.garviro.widget.AutoNextLineLinearlayout;

/**
 * The type bound T lets one binder serve TalentDetailActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class TalentDetailActivity$$ViewBinder<T extends TalentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the description string when the id is not in
   * the layout, so a missing view stops binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type through its generic return, so a layout view of
    // the wrong class fails here with the same description in the message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The description names both the field and the method because this one view feeds both, so a
    // lookup failure points at both uses.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The debouncing listener drops further clicks until the previous one has been handled on the
    // main thread, so a double tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is final so the anonymous listener can capture it; all three listeners call the
        // same method, which picks the action from the view id.
        target.onViewClicked(v);
      }
    });
    // Binding goes by id, not name: field ivHeader is filled from R.id.iv_head.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_head, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_job_status, "field 'tvJobStatus'");
    target.tvJobStatus = finder.castView(view, R.id.tv_job_status, "field 'tvJobStatus'");
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_short_intro, "field 'tvShortIntro'");
    target.tvShortIntro = finder.castView(view, R.id.tv_short_intro, "field 'tvShortIntro'");
    view = finder.findRequiredView(source, R.id.tv_expect, "field 'tvExpect'");
    target.tvExpect = finder.castView(view, R.id.tv_expect, "field 'tvExpect'");
    // The three RecyclerView fields are bound here and in the later lines; their adapters are
    // attached by the activity, not by this binder.
    view = finder.findRequiredView(source, R.id.rlv_work, "field 'rlvWork'");
    target.rlvWork = finder.castView(view, R.id.rlv_work, "field 'rlvWork'");
    view = finder.findRequiredView(source, R.id.rlv_degree, "field 'rlvDegree'");
    target.rlvDegree = finder.castView(view, R.id.rlv_degree, "field 'rlvDegree'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // Same field-plus-click pattern as ivCollect: the remove button both fills tvRemove and
    // forwards its clicks.
    view = finder.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = finder.castView(view, R.id.tv_remove, "field 'tvRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chat button is the third and last view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.ll_advantage, "field 'llAdvantage'");
    target.llAdvantage = finder.castView(view, R.id.ll_advantage, "field 'llAdvantage'");
    view = finder.findRequiredView(source, R.id.rlv_project, "field 'rlvProject'");
    target.rlvProject = finder.castView(view, R.id.rlv_project, "field 'rlvProject'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
  }

  /**
   * Clears every field set in bind, in the same order, so no view reference outlives the unbind
   * call.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ivCollect = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvJobStatus = null;
    target.tvExperience = null;
    target.tvDegree = null;
    target.tvAge = null;
    target.tvShortIntro = null;
    target.tvExpect = null;
    target.rlvWork = null;
    target.rlvDegree = null;
    target.toolbar = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.tvLocation = null;
    target.tvRemove = null;
    target.tvChat = null;
    target.llTag = null;
    target.llAdvantage = null;
    target.rlvProject = null;
    target.tvPhone = null;
    target.ivSex = null;
  }
}
