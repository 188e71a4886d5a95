/*
 * Connects the resume detail screen's fields and click handling to its view tree. bind looks up
 * thirty views by id in the source, casts each one to its field's type and stores it on the
 * target. It also attaches a debounced click listener to eight views, and every one of those
 * listeners forwards to target.onViewClicked, where the clicked view's id selects the action. Six
 * of the clickable views have no field and are wired only for clicks. unbind sets the thirty
 * fields back to null and leaves the listeners in place on the views.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * T is bounded by the activity, so bind and unbind can read and write its package-visible view
 * fields directly.
 */
public class LookAndSystemResumeDetailActivity$$ViewBinder<T extends com.garviro.main.post.activity.LookAndSystemResumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id stops binding with an exception
   * whose message includes the quoted description, for example "field 'tvName'". castView likewise
   * fails when the found view is not of the field's type. The order of the steps does not change
   * the result, because each step writes a separate field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call must come straight after
    // the lookup of its own view, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The description names both the field and the handler, so an error for this id says that the
    // field and the click binding both needed it.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back on
    // the main thread, so a quick double tap calls onViewClicked only once. The handler receives
    // the clicked view so that its id can pick the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    view = finder.findRequiredView(source, R.id.rlv_work, "field 'rlvWork'");
    target.rlvWork = finder.castView(view, R.id.rlv_work, "field 'rlvWork'");
    view = finder.findRequiredView(source, R.id.rlv_degree, "field 'rlvDegree'");
    target.rlvDegree = finder.castView(view, R.id.rlv_degree, "field 'rlvDegree'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_state_label, "field 'tvStateLabel'");
    target.tvStateLabel = finder.castView(view, R.id.tv_state_label, "field 'tvStateLabel'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // btn_contact is both stored in a field and clickable. Its click reaches the same
    // onViewClicked switch as the overlay and bottom-bar buttons.
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_project, "field 'rlvProject'");
    target.rlvProject = finder.castView(view, R.id.rlv_project, "field 'rlvProject'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.ll_advantage, "field 'llAdvantage'");
    target.llAdvantage = finder.castView(view, R.id.ll_advantage, "field 'llAdvantage'");
    view = finder.findRequiredView(source, R.id.rl_ten_free, "field 'rlTenFree'");
    target.rlTenFree = finder.castView(view, R.id.rl_ten_free, "field 'rlTenFree'");
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
    target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
    view = finder.findRequiredView(source, R.id.ll_bottom_free, "field 'llBottomFree'");
    target.llBottomFree = finder.castView(view, R.id.ll_bottom_free, "field 'llBottomFree'");
    view = finder.findRequiredView(source, R.id.ll_ten_bottom_free, "field 'llTenBottomFree'");
    target.llTenBottomFree = finder.castView(view, R.id.ll_ten_bottom_free, "field 'llTenBottomFree'");
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.tv_all_resume, "field 'tvAllResume'");
    target.tvAllResume = finder.castView(view, R.id.tv_all_resume, "field 'tvAllResume'");
    view = finder.findRequiredView(source, R.id.tv_ten_free, "field 'tvTenFree'");
    target.tvTenFree = finder.castView(view, R.id.tv_ten_free, "field 'tvTenFree'");
    // From here on the ids have no field, only a click binding. That is why nothing is assigned to
    // target and why unbind has no entry for them.
    view = finder.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ten_see, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_free, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ten_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only the field references, so the target stops holding the views. The click listeners
   * set in bind stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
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
    target.tvStateLabel = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.tvLocation = null;
    target.btnContact = null;
    target.rlvProject = null;
    target.llInvite = null;
    target.llTag = null;
    target.llAdvantage = null;
    target.rlTenFree = null;
    target.rlFree = null;
    target.llBottomFree = null;
    target.llTenBottomFree = null;
    target.tvFree = null;
    target.tvAllResume = null;
    target.tvTenFree = null;
  }
}
