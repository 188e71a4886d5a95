/*
 * Wires the views of ModifyInputActivity's layout into its fields and sends taps on the toolbar
 * menu to onViewClicked, while unbind clears the same five fields. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids makes bind fail instead of leaving a
 * field null.
 */
package com.garviro.main.me.activity.resume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class ModifyInputActivity$$ViewBinder<T extends ModifyInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on the menu
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.edt = finder.castView((View) finder.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener stays attached to the view.
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.tvHint = null;
    target.edt = null;
  }
}
