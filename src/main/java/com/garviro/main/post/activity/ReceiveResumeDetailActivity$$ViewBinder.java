package com.garviro.main.post.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;
import com.garviro.widget.AutoNextLineLinearlayout;

public class ReceiveResumeDetailActivity$$ViewBinder<T extends com.garviro.main.post.activity.ReceiveResumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeader = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'"), R.id.iv_head, "field 'ivHeader'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvJobStatus = finder.castView(finder.findRequiredView(source, R.id.tv_job_status, "field 'tvJobStatus'"), R.id.tv_job_status, "field 'tvJobStatus'");
    target.tvExperience = finder.castView(finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'"), R.id.tv_experience, "field 'tvExperience'");
    target.tvDegree = finder.castView(finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'"), R.id.tv_degree, "field 'tvDegree'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.tvShortIntro = finder.castView(finder.findRequiredView(source, R.id.tv_short_intro, "field 'tvShortIntro'"), R.id.tv_short_intro, "field 'tvShortIntro'");
    target.tvExpect = finder.castView(finder.findRequiredView(source, R.id.tv_expect, "field 'tvExpect'"), R.id.tv_expect, "field 'tvExpect'");
    target.rlvWork = finder.castView(finder.findRequiredView(source, R.id.rlv_work, "field 'rlvWork'"), R.id.rlv_work, "field 'rlvWork'");
    target.rlvDegree = finder.castView(finder.findRequiredView(source, R.id.rlv_degree, "field 'rlvDegree'"), R.id.rlv_degree, "field 'rlvDegree'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvStateLabel = finder.castView(finder.findRequiredView(source, R.id.tv_state_label, "field 'tvStateLabel'"), R.id.tv_state_label, "field 'tvStateLabel'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvJob = finder.castView(finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
    target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    target.rlBottomAll = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_all, "field 'rlBottomAll'"), R.id.rl_bottom_all, "field 'rlBottomAll'");
    target.rlvProject = finder.castView(finder.findRequiredView(source, R.id.rlv_project, "field 'rlvProject'"), R.id.rlv_project, "field 'rlvProject'");
    target.llInterviewEntry = finder.castView(finder.findRequiredView(source, R.id.ll_interview_entry, "field 'llInterviewEntry'"), R.id.ll_interview_entry, "field 'llInterviewEntry'");
    target.llEntry = finder.castView(finder.findRequiredView(source, R.id.ll_entry, "field 'llEntry'"), R.id.ll_entry, "field 'llEntry'");
    view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_view, "field 'tvInviteView' and method 'onViewClicked'");
    target.tvInviteView = finder.castView(view, R.id.tv_invite_view, "field 'tvInviteView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'"), R.id.ll_tag, "field 'llTag'");
    target.llAdvantage = finder.castView(finder.findRequiredView(source, R.id.ll_advantage, "field 'llAdvantage'"), R.id.ll_advantage, "field 'llAdvantage'");
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_entry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_entry_look_progress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_entry_chat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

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
    target.rlBottomAll = null;
    target.rlvProject = null;
    target.llInterviewEntry = null;
    target.llEntry = null;
    target.btnLook = null;
    target.tvInviteView = null;
    target.llTag = null;
    target.llAdvantage = null;
    target.ivSex = null;
  }
}
