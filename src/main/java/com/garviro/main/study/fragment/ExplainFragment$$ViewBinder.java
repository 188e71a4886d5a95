/*
 * Binds ExplainFragment's rlv field to the R.id.rlv view. It fails with a message naming the field
 * if that view is missing, and it clears the field on unbind.
 */
package com.garviro.main.study.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ExplainFragment$$ViewBinder<T extends ExplainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv, "field 'rlv'"), R.id.rlv, "field 'rlv'");
  }

  @Override
  public void unbind(T target) {
    target.rlv = null;
  }
}
