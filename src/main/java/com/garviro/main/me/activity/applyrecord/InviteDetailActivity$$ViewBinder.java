/*
 * Populates the invite-detail screen. bind looks up the toolbar pieces, the progress list and the
 * header image and text views by id in the source, and stores each, cast, in the activity field of
 * the same role. unbind sets all seven fields back to null.
 */
package com.garviro.main.me.activity.applyrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class InviteDetailActivity$$ViewBinder<T extends InviteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    // Here the id iv_head fills the field ivHeader; the quoted description, used in the failure
    // message for a missing view, gives the field name rather than the id.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_head, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlv = null;
    target.ivHeader = null;
    target.tvPost = null;
    target.tvLocation = null;
    target.tvMoney = null;
  }
}
