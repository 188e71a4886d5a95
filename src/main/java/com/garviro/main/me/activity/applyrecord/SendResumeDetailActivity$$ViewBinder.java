/*
 * Copies the send-detail screen's views into the activity's fields by resource id, including the
 * delivery date text, and routes taps on the job row to its click handler, which opens the job's
 * detail page. Each findRequiredView call fails with an error naming the quoted field when the id
 * is absent, so the layout must contain every id listed here.
 */
package com.garviro.main.me.activity.applyrecord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SendResumeDetailActivity$$ViewBinder<T extends SendResumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_head, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_view_date, "field 'tvViewDate'");
    target.tvViewDate = finder.castView(view, R.id.tv_view_date, "field 'tvViewDate'");
    // The job row gets only a listener and no field. The debouncing wrapper ignores further clicks
    // until the current one is handled, so a double tap starts the job page once.
    view = finder.findRequiredView(source, R.id.rl_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the job row keeps its listener, which still refers to the
    // target.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlv = null;
    target.ivHeader = null;
    target.tvPost = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.tvViewDate = null;
  }
}
