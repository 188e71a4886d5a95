/*
 * Wires SetActivity's views and clicks: bind looks up each required view in source and casts four
 * of them into the activity's fields. It then attaches a debouncing click listener to seven views,
 * and all seven forward to the one onViewClicked(View) handler, which branches on the view id.
 * unbind clears only those four field references and leaves the listeners on the views. bind must
 * run after the layout has been inflated, because findRequiredView fails for any id that is
 * absent.
 */
package com.garviro.main.me.activity.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error raised if the id is absent or the cast to the
    // field's type fails.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_sys, "field 'tvSys'");
    target.tvSys = finder.castView(view, R.id.tv_sys, "field 'tvSys'");
    // rl_sys gets both a field and a listener, so one lookup serves both; SetActivity later
    // switches this row's clickability through the rlSys field.
    view = finder.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
    target.rlSys = finder.castView(view, R.id.rl_sys, "field 'rlSys'");
    // DebouncingOnClickListener ignores further clicks until the pending one has gone through, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six ids have no field, only a listener; each passes its own view so the shared
    // handler can tell them apart by id.
    view = finder.findRequiredView(source, R.id.rl_pw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_law, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_private, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the bound fields are nulled, and the views' click listeners stay attached; code that
   * reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSys = null;
    target.rlSys = null;
  }
}
