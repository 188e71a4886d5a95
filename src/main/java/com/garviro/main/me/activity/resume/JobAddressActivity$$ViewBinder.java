/*
 * Binds JobAddressActivity's title, toolbar and two RecyclerViews from the source view, and routes
 * clicks on the reset and confirm views to onViewClicked. bind must run before the activity
 * touches those fields. unbind clears only the four fields and leaves the click listeners attached
 * to their views.
 */
package com.garviro.main.me.activity.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class JobAddressActivity$$ViewBinder<T extends JobAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv_one, "field 'rlvOne'");
    target.rlvOne = finder.castView(view, R.id.rlv_one, "field 'rlvOne'");
    view = finder.findRequiredView(source, R.id.rlv_two, "field 'rlvTwo'");
    target.rlvTwo = finder.castView(view, R.id.rlv_two, "field 'rlvTwo'");
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // reset or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm shares onViewClicked with reset, and the method tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlvOne = null;
    target.rlvTwo = null;
  }
}
