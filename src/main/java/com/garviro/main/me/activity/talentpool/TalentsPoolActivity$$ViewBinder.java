/*
 * Connects a TalentsPoolActivity instance to the views of its layout: bind looks up each id
 * through the Finder, stores the views in the activity's fields, and routes four clickable views
 * to the single onViewClicked method, which tells them apart by id. unbind clears the same six
 * fields afterwards.
 */
package com.garviro.main.me.activity.talentpool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class TalentsPoolActivity$$ViewBinder<T extends TalentsPoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
    target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is stored as a plain View, so no cast is needed; the activity anchors its
    // drop-down popups to it.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
    target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
    view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
    target.edt = finder.castView(view, R.id.edt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    // Each listener debounces rapid repeat taps before it forwards the tapped view, and
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exps, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoad = null;
    target.tvEdu = null;
    target.line = null;
    target.tvExp = null;
    target.edt = null;
  }
}
