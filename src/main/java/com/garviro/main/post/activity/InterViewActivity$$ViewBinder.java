/*
 * Connects InterViewActivity's layout to its view fields and click handler through ButterKnife.
 * bind looks up each required view by id, casts it into the matching field, and attaches
 * debouncing click listeners that route the date row, the time row and the commit button to one
 * onViewClicked method. unbind later clears the eight view fields but leaves the listeners in
 * place. Until bind has run, the activity's view fields hold null.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class InterViewActivity$$ViewBinder<T extends com.garviro.main.post.activity.InterViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from source, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView converts the found View to the field's declared type, so a layout view of the wrong
    // class fails here rather than at first use.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_man, "field 'edtMan'");
    target.edtMan = finder.castView(view, R.id.edt_man, "field 'edtMan'");
    view = finder.findRequiredView(source, R.id.edt_num, "field 'edtNum'");
    target.edtNum = finder.castView(view, R.id.edt_num, "field 'edtNum'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    // All three clickable views share one handler, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap on a row or on commit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled, so the activity no longer holds its views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtMan = null;
    target.edtNum = null;
    target.tvDate = null;
    target.tvTime = null;
    target.edtAddress = null;
    target.edtRemark = null;
  }
}
