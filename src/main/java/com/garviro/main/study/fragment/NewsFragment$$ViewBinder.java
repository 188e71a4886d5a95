/*
 * Connects NewsFragment to its layout. bind looks up the title bar and the two lists by id, stores
 * them in the fragment's fields, and sends both search entries to the single onViewClicked method.
 * unbind clears only the three view fields; the click listeners stay on their views.
 * findRequiredView fails as soon as an id is missing from the inflated layout, so bind stops
 * there.
 */
package com.garviro.main.study.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class NewsFragment$$ViewBinder<T extends com.garviro.main.study.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.rlv_subject, "field 'rlvSubject'");
    target.rlvSubject = finder.castView(view, R.id.rlv_subject, "field 'rlvSubject'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.tv_search_subject, "method 'onViewClicked'");
    // A debouncing listener drops a click that arrives right after one it has already handled. A
    // fast double tap therefore opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_news, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same three fields that bind filled. The fragment must not touch them after
    // unbind.
    target.llTitle = null;
    target.rlvSubject = null;
    target.rlv = null;
  }
}
