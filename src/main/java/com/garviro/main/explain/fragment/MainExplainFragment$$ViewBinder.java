/*
 * Looks up the explain screen's views in the source and stores three of them in the target's
 * fields, and routes clicks on the search and message views to one onViewClicked handler; unbind
 * clears only the stored fields.
 */
package com.garviro.main.explain.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class MainExplainFragment$$ViewBinder<T extends MainExplainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, and the description string names the field or
    // method that wanted the view.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.red_view, "field 'redView'");
    target.redView = finder.castView(view, R.id.red_view, "field 'redView'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // DebouncingOnClickListener collapses a rapid double tap into a single onViewClicked call, and
    // both listeners pass the clicked view so the handler can tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the field references are cleared.
    target.viewTitle = null;
    target.rlv = null;
    target.redView = null;
  }
}
