/*
 * Looks up the guide screen's pager and button in the given source, assigns them to the activity's
 * fields, and routes button clicks to onViewClicked through a debouncing listener.
 * findRequiredView throws instead of returning null when an id is absent from the layout, so a
 * missing view fails at bind time rather than on first use.
 */
package com.garviro.main.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class AndyViewPagerActivity$$ViewBinder<T extends AndyViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listener stays attached to the button and
    // keeps a reference to target.
    target.viewpager = null;
    target.button = null;
  }
}
