/*
 * Looks up tv_person_in in the source and assigns it to the fragment's tvPersonIn, then clears
 * that field on unbind.
 */
package com.garviro.main.post.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garviro.R;

public class AgencyIntroFragment$$ViewBinder<T extends AgencyIntroFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing; the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.tv_person_in, "field 'tvPersonIn'");
    target.tvPersonIn = finder.castView(view, R.id.tv_person_in, "field 'tvPersonIn'");
  }

  @Override
  public void unbind(T target) {
    target.tvPersonIn = null;
  }
}
