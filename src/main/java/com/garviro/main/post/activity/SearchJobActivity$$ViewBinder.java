package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SearchJobActivity$$ViewBinder<T extends SearchJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.rlv_recent, "field 'rlvRecent'");
    target.rlvRecent = finder.castView(view, R.id.rlv_recent, "field 'rlvRecent'");
    view = finder.findRequiredView(source, R.id.fl_hot, "field 'flHot'");
    target.flHot = finder.castView(view, R.id.fl_hot, "field 'flHot'");
    // iv_back has no field. Only a click listener is attached, and it calls onViewClicked while
    // ignoring rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the three fields are cleared. The click listener on iv_back stays attached to that view.
   */
  @Override
  public void unbind(T target) {

    target.edtSearch = null;
    target.rlvRecent = null;
    target.flHot = null;
  }
}
