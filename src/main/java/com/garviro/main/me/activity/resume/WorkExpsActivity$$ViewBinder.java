/*
 * Connects a WorkExpsActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, casts it into the matching activity field, and attaches debounced
 * click listeners that all forward to the activity's single onViewClicked method. unbind later
 * clears the same eleven fields. The fields and click ids here match the @Bind and @OnClick
 * annotations in the activity, so both must be changed together.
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

/**
 * The type parameter lets the same binder serve WorkExpsActivity or a subclass, since it only
 * touches the fields and the click handler declared there.
 */
public class WorkExpsActivity$$ViewBinder<T extends WorkExpsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment replaces the previous view once its
    // field or listener has been set.
    View view;
    // findRequiredView throws with this description string in the message when the id is absent
    // from the layout, so a missing view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // toolbar_menu is the only view that is both stored in a field and wired for clicks; the
    // listener below goes on this same view before the variable is reused.
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
    // The debouncing listener drops a tap that arrives while a previous click is still being
    // dispatched, which cuts duplicate saves from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_post_name, "field 'tvPostName'");
    target.tvPostName = finder.castView(view, R.id.tv_post_name, "field 'tvPostName'");
    view = finder.findRequiredView(source, R.id.tv_entry_date, "field 'tvEntryDate'");
    target.tvEntryDate = finder.castView(view, R.id.tv_entry_date, "field 'tvEntryDate'");
    view = finder.findRequiredView(source, R.id.tv_dimisstion, "field 'tvDimisstion'");
    target.tvDimisstion = finder.castView(view, R.id.tv_dimisstion, "field 'tvDimisstion'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    // The four row containers and the delete button get click handlers only; no field holds them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_company_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_post_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_entry_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dimission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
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
   * Only the view fields are nulled; the click listeners stay on the views and keep their
   * reference to the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.tvCompanyName = null;
    target.tvPostName = null;
    target.tvEntryDate = null;
    target.tvDimisstion = null;
    target.edtContent = null;
    target.tvCount = null;
    target.llRoot = null;
    target.llDelete = null;
  }
}
