/*
 * Connects UserEdtReallyNameActivity's eight view fields to its layout and routes taps on the
 * commit button to onViewClicked. bind looks up each id in source, failing if it is missing, and
 * casts it to the field's type. unbind clears the same eight fields.
 */
package com.garviro.main.me.activity.reallyname;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class UserEdtReallyNameActivity$$ViewBinder<T extends com.garviro.main.me.activity.reallyname.UserEdtReallyNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_id, "field 'edtId'");
    target.edtId = finder.castView(view, R.id.edt_id, "field 'edtId'");
    view = finder.findRequiredView(source, R.id.rl_edt, "field 'rlEdt'");
    target.rlEdt = finder.castView(view, R.id.rl_edt, "field 'rlEdt'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    // The commit button is looked up only to attach the listener and is not kept in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener stays on the button; only the field references are released here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtId = null;
    target.rlEdt = null;
    target.tvName = null;
    target.tvId = null;
    target.cardview = null;
  }
}
