/*
 * Connects EduExpsActivity to its layout through ButterKnife. bind looks up each view by id in
 * source and casts it to the type of the target's field. For the tappable rows, the delete button
 * and the toolbar menu item, it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Every lookup goes through findRequiredView, so a missing id makes binding
 * fail with the quoted description instead of leaving a null field. unbind later clears the view
 * fields, but the click listeners stay attached to the views.
 */
package com.garviro.main.me.activity.resume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class EduExpsActivity$$ViewBinder<T extends com.garviro.main.me.activity.resume.EduExpsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tv_major, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    // toolbar_menu is both kept in a field and wired as the save button, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap cannot save twice or open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    // The four rows and btn_delete are wired for clicks only and have no fields; onViewClicked
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_school_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_major, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_degree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled here, because the rows that are wired for clicks only have
    // no field to clear.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSchoolName = null;
    target.tvMajor = null;
    target.tvDate = null;
    target.tvDegree = null;
    target.toolbarMenu = null;
    target.llDelete = null;
  }
}
