/*
 * Binds the comment-detail screen's twenty-two views to fields of the target activity by resource
 * id, and routes taps on the rl_click area to the activity's onViewClicked. The activity's
 * expand/collapse toggle depends on the tvShow and rlShowInner fields set here. unbind nulls every
 * field that bind set.
 */
package com.garviro.main.me.activity.comment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be the activity or a subclass. Fields are assigned directly, so they must be visible to
 * this package.
 */
public class CommentDetailActivity$$ViewBinder<T extends com.garviro.main.me.activity.comment.CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: in ButterKnife a missing id or a wrong view class throws, naming the
   * quoted field, instead of leaving null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for each lookup before the cast into the typed field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The id iv_head fills the field ivHeader. Binding goes by id, so the names need not match.
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
    target.ivHeader = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = (TextView) finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_date, "field 'tvViewDate'");
    target.tvViewDate = (TextView) finder.castView(view, R.id.tv_view_date, "field 'tvViewDate'");
    view = (View) finder.findRequiredView(source, R.id.ll_no, "field 'llNo'");
    target.llNo = (LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
    // A single rating bar on this screen, bound as a plain RatingBar.
    view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    // tvShow is the label whose text and arrow icon the toggle swaps.
    view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = (TextView) finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = (View) finder.findRequiredView(source, R.id.civ_header, "field 'civHeader'");
    target.civHeader = (CircleImageView) finder.castView(view, R.id.civ_header, "field 'civHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = (TextView) finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // rlShowInner is the block the toggle shows and hides. rlShow, bound next, is its surrounding
    // layout.
    view = (View) finder.findRequiredView(source, R.id.rl_show_inner, "field 'rlShowInner'");
    target.rlShowInner = (RelativeLayout) finder.castView(view, R.id.rl_show_inner, "field 'rlShowInner'");
    view = (View) finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
    target.rlShow = (RelativeLayout) finder.castView(view, R.id.rl_show, "field 'rlShow'");
    // The fields from tvInter to tvAddress are plain text views. Nothing in bind sets their
    // contents.
    view = (View) finder.findRequiredView(source, R.id.tv_inter, "field 'tvInter'");
    target.tvInter = (TextView) finder.castView(view, R.id.tv_inter, "field 'tvInter'");
    view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'");
    target.tvMan = (TextView) finder.castView(view, R.id.tv_man, "field 'tvMan'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // rl_click is not kept in a field. It exists here only to carry the click listener.
    view = (View) finder.findRequiredView(source, R.id.rl_click, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a double tap toggles once instead of
    // expanding and collapsing at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can reach it.
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls the same twenty-two fields bind assigned. The rl_click listener stays attached to its
   * view.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHeader = null;
    target.tvPost = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.tvViewDate = null;
    target.llNo = null;
    target.ratingbar = null;
    target.tvShow = null;
    target.civHeader = null;
    target.tvName = null;
    target.tvCommentDate = null;
    target.tvContent = null;
    target.rlShowInner = null;
    target.rlShow = null;
    target.tvInter = null;
    target.tvResult = null;
    target.tvMan = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvAddress = null;
  }
}
