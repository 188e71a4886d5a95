/*
 * Binds the views of InterViewDetailActivity from its inflated layout and wires click handling,
 * using ButterKnife's generated-binder contract. bind() looks up each required view by id, casts
 * it to the type of the matching target field and stores it there. Four views (tv_content,
 * btn_send, btn_confirm_view, btn_confirm_entry) also get a debouncing click listener that
 * forwards to the activity's single onViewClicked method. unbind() clears every field that bind()
 * set, so it should run after bind().
 */
package com.garviro.main.post.activity;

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

/**
 * The type bound T must be InterViewDetailActivity or a subclass, because bind() writes that
 * activity's package-private fields directly.
 */
public class InterViewDetailActivity$$ViewBinder<T extends InterViewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Order follows the layout's field list. findRequiredView fails with the quoted description if
   * an id is absent from source, so a layout missing any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDear = finder.castView((View) finder.findRequiredView(source, R.id.tv_dear, "field 'tvDear'"), R.id.tv_dear, "field 'tvDear'");
    View view;
    // The description names both the field and the method because this one view serves as a bound
    // field and as a click source; it appears in the failure message if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view on,
    // so onViewClicked can tell the source apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJob = finder.castView((View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContactMan = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_man, "field 'tvContactMan'"), R.id.tv_contact_man, "field 'tvContactMan'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
    // Same field-plus-listener pattern as tv_content; all four clickable views share the same
    // handler and differ only by view id.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAgent = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent, "field 'ivAgent'"), R.id.iv_agent, "field 'ivAgent'");
    target.tvAgentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"), R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentJob = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_job, "field 'tvAgentJob'"), R.id.tv_agent_job, "field 'tvAgentJob'");
    target.rlAgent = finder.castView((View) finder.findRequiredView(source, R.id.rl_agent, "field 'rlAgent'"), R.id.rl_agent, "field 'rlAgent'");
    view = finder.findRequiredView(source, R.id.btn_confirm_view, "field 'btnConfirmView' and method 'onViewClicked'");
    target.btnConfirmView = finder.castView(view, R.id.btn_confirm_view, "field 'btnConfirmView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_entry, "field 'btnConfirmEntry' and method 'onViewClicked'");
    target.btnConfirmEntry = finder.castView(view, R.id.btn_confirm_entry, "field 'btnConfirmEntry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeadLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_deadLine, "field 'tvDeadLine'"), R.id.tv_deadLine, "field 'tvDeadLine'");
  }

  /**
   * Sets every field assigned in bind() back to null. The click listeners stay attached to the
   * views themselves; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvDear = null;
    target.tvContent = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvContactMan = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvHint = null;
    target.llDetail = null;
    target.btnSend = null;
    target.ivAgent = null;
    target.tvAgentName = null;
    target.tvAgentJob = null;
    target.rlAgent = null;
    target.btnConfirmView = null;
    target.btnConfirmEntry = null;
    target.tvDeadLine = null;
  }
}
