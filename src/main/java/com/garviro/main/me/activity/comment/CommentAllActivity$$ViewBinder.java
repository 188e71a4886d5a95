/*
 * Binds the comment-submission screen's views to fields of the target activity by resource id, and
 * routes taps on the submit button to the activity's onViewClicked. bind runs once against an
 * inflated view source and fills fifteen fields, after which the activity can use them. unbind
 * clears the same fields so the activity no longer refers to those views. The button itself is
 * never stored. Only its click listener is installed.
 */
package com.garviro.main.me.activity.comment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so a subclass of the activity can reuse this binding. All field writes go through
 * T's package-visible fields.
 */
public class CommentAllActivity$$ViewBinder<T extends com.garviro.main.me.activity.comment.CommentAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. In ButterKnife a missing id or a view of the
   * wrong class fails with an exception naming the quoted field, instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Only the value assigned into target is
    // kept.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.civ_company_head, "field 'civCompanyHead'");
    target.civCompanyHead = (CircleImageView) finder.castView(view, R.id.civ_company_head, "field 'civCompanyHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_com_location, "field 'tvComLocation'");
    target.tvComLocation = (TextView) finder.castView(view, R.id.tv_com_location, "field 'tvComLocation'");
    // ratingbar1 is the company score. The activity tells it apart from ratingbar2 by object
    // identity in its rating listener.
    view = (View) finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = (RatingBar) finder.castView(view, R.id.ratingbar1, "field 'ratingbar1'");
    view = (View) finder.findRequiredView(source, R.id.tv_describe_com, "field 'tvDescribeCom'");
    target.tvDescribeCom = (TextView) finder.castView(view, R.id.tv_describe_com, "field 'tvDescribeCom'");
    view = (View) finder.findRequiredView(source, R.id.edt_com, "field 'edtCom'");
    target.edtCom = (EditText) finder.castView(view, R.id.edt_com, "field 'edtCom'");
    view = (View) finder.findRequiredView(source, R.id.civ_agent_head, "field 'civAgentHead'");
    target.civAgentHead = (CircleImageView) finder.castView(view, R.id.civ_agent_head, "field 'civAgentHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (TextView) finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = (View) finder.findRequiredView(source, R.id.tv_agent_location, "field 'tvAgentLocation'");
    target.tvAgentLocation = (TextView) finder.castView(view, R.id.tv_agent_location, "field 'tvAgentLocation'");
    // ratingbar2 is the agent score. It is bound even for non-agent accounts, because the layout
    // always contains it.
    view = (View) finder.findRequiredView(source, R.id.ratingbar2, "field 'ratingbar2'");
    target.ratingbar2 = (RatingBar) finder.castView(view, R.id.ratingbar2, "field 'ratingbar2'");
    view = (View) finder.findRequiredView(source, R.id.tv_describe_agent, "field 'tvDescribeAgent'");
    target.tvDescribeAgent = (TextView) finder.castView(view, R.id.tv_describe_agent, "field 'tvDescribeAgent'");
    view = (View) finder.findRequiredView(source, R.id.edt_agent, "field 'edtAgent'");
    target.edtAgent = (EditText) finder.castView(view, R.id.edt_agent, "field 'edtAgent'");
    // rlAgent is still required when it will be hidden, since the activity toggles its visibility
    // rather than removing it.
    view = (View) finder.findRequiredView(source, R.id.rl_agent, "field 'rlAgent'");
    target.rlAgent = (RelativeLayout) finder.castView(view, R.id.rl_agent, "field 'rlAgent'");
    // The description says "method" because this view feeds only the click binding and is not
    // assigned to any field.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. The listener keeps the
          // activity reachable for as long as the button holds it.
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears exactly the fields set in bind. The button's listener is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.civCompanyHead = null;
    target.tvCompanyName = null;
    target.tvComLocation = null;
    target.ratingbar1 = null;
    target.tvDescribeCom = null;
    target.edtCom = null;
    target.civAgentHead = null;
    target.tvAgentName = null;
    target.tvAgentLocation = null;
    target.ratingbar2 = null;
    target.tvDescribeAgent = null;
    target.edtAgent = null;
    target.rlAgent = null;
  }
}
