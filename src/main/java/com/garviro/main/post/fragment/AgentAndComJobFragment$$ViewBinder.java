/*
 * Assigns six views from the source to the fragment's fields and attaches a click listener to
 * btn_cer that calls onViewClicked; unbind clears the same six fields.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class AgentAndComJobFragment$$ViewBinder<T extends AgentAndComJobFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.ll_cer_null, "field 'llCerNull'");
    target.llCerNull = finder.castView(view, R.id.ll_cer_null, "field 'llCerNull'");
    // One lookup serves both the btnCer field and the click binding, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_cer, "field 'btnCer' and method 'onViewClicked'");
    target.btnCer = finder.castView(view, R.id.btn_cer, "field 'btnCer'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession;
    // target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the fragment's references to the views; the listener set on btn_cer stays
    // on that view.
    target.swipeTarget = null;
    target.swipeToLoad = null;
    target.tvTitle = null;
    target.ivNull = null;
    target.llCerNull = null;
    target.btnCer = null;
  }
}
