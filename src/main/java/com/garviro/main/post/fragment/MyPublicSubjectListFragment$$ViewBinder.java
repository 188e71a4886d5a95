/*
 * ButterKnife binder: bind finds the RecyclerView with id rlv, failing if the layout lacks it, and
 * stores it in the fragment's field; unbind sets that field back to null.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class MyPublicSubjectListFragment$$ViewBinder<T extends MyPublicSubjectListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
  }

  @Override
  public void unbind(T target) {
    target.rlv = null;
  }
}
