/*
 * Binds the cover image and intro text of CompanyInfoFragment for ButterKnife: bind finds each
 * required view by id in source, casts it and stores it in the fragment's field, and unbind sets
 * both back to null.
 */
package com.garviro.main.post.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class CompanyInfoFragment$$ViewBinder<T extends CompanyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvIntro = null;
  }
}
