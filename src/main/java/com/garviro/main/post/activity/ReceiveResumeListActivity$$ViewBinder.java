/*
 * Binds the receive-resume screen's toolbar, three tab rows with their text labels and underline
 * views, and the tab container into the activity's fields. Each tab row also gets a click listener
 * that calls the activity's onViewClicked. unbind clears the same fields that bind set.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class ReceiveResumeListActivity$$ViewBinder<T extends com.garviro.main.post.activity.ReceiveResumeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its error message names
    // the field from the description string.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The underline views are stored as plain View fields, so they need no cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.rl_receive, "field 'rlReceive' and method 'onViewClicked'");
    target.rlReceive = finder.castView(view, R.id.rl_receive, "field 'rlReceive'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has been handled, so a fast double tap on a tab row acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tab rows call the same onViewClicked method, and the activity tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = finder.castView(view, R.id.rl_scan, "field 'rlScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
    target.rlRecommend = finder.castView(view, R.id.rl_recommend, "field 'rlRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvReceive = null;
    target.line1 = null;
    target.rlReceive = null;
    target.tvScan = null;
    target.line2 = null;
    target.rlScan = null;
    target.tvRecommend = null;
    target.line3 = null;
    target.rlRecommend = null;
    target.llTab = null;
  }
}
