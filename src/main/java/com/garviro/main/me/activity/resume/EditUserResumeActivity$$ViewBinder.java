/*
 * Connects EditUserResumeActivity to its layout. bind resolves the title, toolbar, avatar, name
 * and three list views by id, and stores each one on the target, cast to its field type. Six
 * section rows get no field; each gets only a click listener, and every listener forwards the
 * clicked view to onViewClicked(View). unbind nulls the seven stored fields and leaves the
 * listeners on the views.
 */
package com.garviro.main.me.activity.resume;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class EditUserResumeActivity$$ViewBinder<T extends EditUserResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_head, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rlv_job, "field 'rlvJob'");
    target.rlvJob = finder.castView(view, R.id.rlv_job, "field 'rlvJob'");
    view = finder.findRequiredView(source, R.id.rlv_edu, "field 'rlvEdu'");
    target.rlvEdu = finder.castView(view, R.id.rlv_edu, "field 'rlvEdu'");
    view = finder.findRequiredView(source, R.id.rlv_project, "field 'rlvProject'");
    target.rlvProject = finder.castView(view, R.id.rlv_project, "field 'rlvProject'");
    // Click-only rows are still looked up as required views, so a layout without one of these ids
    // fails during bind rather than silently losing that entry point.
    view = finder.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    // Each row has its own debouncing listener, which drops a click arriving before the previous
    // one has been handled, so a double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the single onViewClicked handler tell the six rows apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advantage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_intention, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_exps, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edu_exps, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_project, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the resolved views themselves are not touched.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.rlvJob = null;
    target.rlvEdu = null;
    target.rlvProject = null;
  }
}
