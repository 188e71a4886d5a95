/*
 * Binds the views of ProjectExpsActivity's layout into its twelve fields. It sends taps on four
 * views (the toolbar menu, the two date rows and the delete button) to the single
 * onViewClicked(View). The tapped view is passed along, so the activity tells these views apart by
 * id. unbind clears the twelve fields and leaves the listeners in place.
 */
package com.garviro.main.me.activity.resume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class ProjectExpsActivity$$ViewBinder<T extends ProjectExpsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    View view;
    // The toolbar menu is both stored in a field and given a click listener, so this one lookup
    // serves both purposes.
    view = (View) finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    // Each listener is a debouncing one, so rapid repeated taps on a view reach onViewClicked once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // findRequiredView makes bind fail if the layout lacks any of these ids, rather than leaving a
    // field null.
    target.tvEntryDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_date, "field 'tvEntryDate'"), R.id.tv_entry_date, "field 'tvEntryDate'");
    target.tvDimisstion = finder.castView((View) finder.findRequiredView(source, R.id.tv_dimisstion, "field 'tvDimisstion'"), R.id.tv_dimisstion, "field 'tvDimisstion'");
    target.edtContent = finder.castView((View) finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'"), R.id.edt_content, "field 'edtContent'");
    target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.llRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    target.llDelete = finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'");
    target.edtProjectName = finder.castView((View) finder.findRequiredView(source, R.id.edt_project_name, "field 'edtProjectName'"), R.id.edt_project_name, "field 'edtProjectName'");
    target.edtRoleName = finder.castView((View) finder.findRequiredView(source, R.id.edt_role_name, "field 'edtRoleName'"), R.id.edt_role_name, "field 'edtRoleName'");
    target.tvDutyCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_duty_count, "field 'tvDutyCount'"), R.id.tv_duty_count, "field 'tvDutyCount'");
    // The two date rows and the delete button are looked up only to attach the shared click
    // handler; the activity keeps no field for them.
    view = (View) finder.findRequiredView(source, R.id.rl_entry_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_dimission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; rl_entry_date, rl_dimission and btn_delete have no field, so they
    // appear only in bind.
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.tvEntryDate = null;
    target.tvDimisstion = null;
    target.edtContent = null;
    target.tvCount = null;
    target.llRoot = null;
    target.llDelete = null;
    target.edtProjectName = null;
    target.edtRoleName = null;
    target.tvDutyCount = null;
  }
}
