/*
 * Binds JobAddressListActivity's toolbar title, toolbar and list views from source into its
 * fields, and sends clicks on btn_add to onViewClicked through a debouncing listener. Each
 * findRequiredView call fails if its id is missing, and the quoted text names the field in the
 * error.
 */
package com.garviro.main.me.activity.postjob;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class JobAddressListActivity$$ViewBinder<T extends JobAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears the three view fields only; the add button keeps its listener.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlv = null;
  }
}
