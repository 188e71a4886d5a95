/*
 * Binds JobGiftActivity's toolbar title, toolbar and TagFlowLayout into its fields, and routes
 * clicks on both tv_add and btn_confirm to the same onViewClicked(View) method. The clicked view
 * is passed through so the handler can branch on its id.
 */
package com.garviro.main.me.activity.postjob;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class JobGiftActivity$$ViewBinder<T extends JobGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fly_gift, "field 'flyGift'");
    target.flyGift = finder.castView(view, R.id.fly_gift, "field 'flyGift'");
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view is reused for the second button, and each button gets its own debouncing
    // listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; both button listeners stay set.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.flyGift = null;
  }
}
