/*
 * Binds the resume detail screen's views and click handlers for Butter Knife. bind looks up each
 * required id in the source, casts it to the type of the matching field on the target, and stores
 * it there. The ids that take clicks get a DebouncingOnClickListener, and every one of them
 * forwards to the target's single onViewClicked method, which then switches on the view id. unbind
 * sets the stored fields back to null. The click listeners stay on the views.
 */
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

/**
 * The type bound lets one binder serve RecommendTalentDetailActivity or any subclass, because it
 * only uses fields and onViewClicked declared on that activity.
 */
public class RecommendTalentDetailActivity$$ViewBinder<T extends RecommendTalentDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is used only in the next one or two
        // statements.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        // castView checks that the found view has the field's type, and a mismatch fails with the
        // same description, so a layout change that swaps a widget class breaks here rather than
        // later.
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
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
        // The three RecyclerViews (rlvWork, rlvDegree, rlvProject) are only stored here; the
        // activity gives them layout managers and adapters itself.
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
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
        // llTag must be the custom AutoNextLineLinearlayout in the layout, because the field has
        // that type and the cast would fail otherwise.
        target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
        view = finder.findRequiredView(source, R.id.ll_advantage, "field 'llAdvantage'");
        target.llAdvantage = finder.castView(view, R.id.ll_advantage, "field 'llAdvantage'");
        view = finder.findRequiredView(source, R.id.rl_ten_free, "field 'rlTenFree'");
        target.rlTenFree = finder.castView(view, R.id.rl_ten_free, "field 'rlTenFree'");
        view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
        target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
        // btn_chat is both stored in a field and given a click handler, so its description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
                    // tap on a button reaches onViewClicked once.
                    @Override
                    public void doClick(View v) {
                        // The clicked view is passed on, and onViewClicked tells the buttons apart
                        // by its id.
                        target.onViewClicked(v);
                    }
                });
        // btn_contact, like btn_chat, is kept as a field because the activity shows and hides it
        // when it switches bottom bars.
        view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
        target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.rlv_project, "field 'rlvProject'");
        target.rlvProject = finder.castView(view, R.id.rlv_project, "field 'rlvProject'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
        target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
        view = finder.findRequiredView(source, R.id.tv_all_resume, "field 'tvAllResume'");
        target.tvAllResume = finder.castView(view, R.id.tv_all_resume, "field 'tvAllResume'");
        view = finder.findRequiredView(source, R.id.tv_ten_free, "field 'tvTenFree'");
        target.tvTenFree = finder.castView(view, R.id.tv_ten_free, "field 'tvTenFree'");
        view = finder.findRequiredView(source, R.id.ll_bottom_free, "field 'llBottomFree'");
        target.llBottomFree = finder.castView(view, R.id.ll_bottom_free, "field 'llBottomFree'");
        view = finder.findRequiredView(source, R.id.ll_ten_bottom_free, "field 'llTenBottomFree'");
        target.llTenBottomFree = finder.castView(view, R.id.ll_ten_bottom_free, "field 'llTenBottomFree'");
        // From here on the views are wired only for clicks and no field keeps them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // tv_chat1 gets the same handler as tv_chat, and onViewClicked sends both to the chat
        // action.
        view = finder.findRequiredView(source, R.id.tv_chat1, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // btn_ten_see and btn_free below only close a panel in the activity's handler.
        view = finder.findRequiredView(source, R.id.btn_ten_see, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_free, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // tv_contact and tv_ten_contact lead to the same contact action as btn_contact.
        view = finder.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_ten_contact, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // tv_add and tv_recommend drive adding the candidate and inviting them to the job.
        view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Clears every field bind filled, so the target no longer holds on to views; the click-only
     * views have no field and are not touched.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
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
        target.llTag = null;
        target.llAdvantage = null;
        target.rlTenFree = null;
        target.rlFree = null;
        target.btnChat = null;
        target.btnContact = null;
        target.rlvProject = null;
        target.tvPhone = null;
        target.llAdd = null;
        target.llRecommend = null;
        target.tvAllResume = null;
        target.tvTenFree = null;
        target.llBottomFree = null;
        // The list of cleared fields must match the fields assigned in bind; a field added there
        // but left out here keeps its view after unbinding.
        target.llTenBottomFree = null;
    }
}
