/*
 * Looks up each view of the complete-info screen by resource id, stores it in the matching field
 * of the target activity, and attaches click listeners that all forward to the target's
 * onViewClicked. bind must run after the layout exists, because every lookup is required. unbind
 * later clears the same fields so the activity stops holding its views. Seven views get listeners,
 * and six of them are also stored in fields; rl_intro is only made clickable.
 */
package com.garviro.main.me.activity.reallyname;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.light.android.taggroup.TagGroup;
import com.garviro.R;

/**
 * T is bounded to CompleteInfoActivity so the binder can write that activity's package-private
 * fields directly and call its click handler.
 */
public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from source, and the quoted text names the
   * field or method in that error. castView casts to the field's declared type, so a layout view
   * of the wrong class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the handler because iv_head is stored and also
    // clickable; the other ids bound with listeners follow the same pattern.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap does not open the popup or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Each listener passes the clicked view itself, so onViewClicked can tell the sources
        // apart by getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.delete_one, "field 'deleteOne' and method 'onViewClicked'");
    target.deleteOne = finder.castView(view, R.id.delete_one, "field 'deleteOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.delete_two, "field 'deleteTwo' and method 'onViewClicked'");
    target.deleteTwo = finder.castView(view, R.id.delete_two, "field 'deleteTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
    target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
    view = finder.findRequiredView(source, R.id.tv_intro1, "field 'tvIntro1'");
    target.tvIntro1 = finder.castView(view, R.id.tv_intro1, "field 'tvIntro1'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = finder.castView(view, R.id.tag_group, "field 'mTagGroup'");
    view = finder.findRequiredView(source, R.id.ll_agent_advantage, "field 'llAgentAdvantage'");
    target.llAgentAdvantage = finder.castView(view, R.id.ll_agent_advantage, "field 'llAgentAdvantage'");
    // rl_intro has no field in the activity; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.rl_intro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the fields set in bind, in the same order. The click listeners stay on the views,
   * and rl_intro needs no clearing because it was never stored.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.ivOne = null;
    target.deleteOne = null;
    target.rlOne = null;
    target.ivTwo = null;
    target.deleteTwo = null;
    target.rlTwo = null;
    target.tvLogo = null;
    target.tvIntro1 = null;
    target.llPic = null;
    target.btnConfirm = null;
    target.tvIntro = null;
    target.mTagGroup = null;
    target.llAgentAdvantage = null;
  }
}
