/*
 * Connects the views of EdtJobDescribeActivity's layout to its fields and its save button to its
 * click handler. bind looks up each id in source, casts the view into the matching field, and
 * attaches a debouncing listener to btn_save that calls onViewClicked. unbind later clears the
 * five fields but leaves that listener on the button.
 */
package com.garviro.main.me.activity.postjob;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class EdtJobDescribeActivity$$ViewBinder<T extends EdtJobDescribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so rapid
    // taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are nulled; the save button keeps its click listener.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtContent = null;
    target.tvCount = null;
    target.tvTitle = null;
  }
}
