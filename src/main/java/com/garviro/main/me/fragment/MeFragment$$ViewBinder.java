/*
 * Binds the views of MeFragment's layout to its fields and routes their clicks to its
 * onViewClicked. bind looks up each view by resource id in the given source, casts it into the
 * matching field, and attaches a debouncing click listener to every clickable id. unbind later
 * clears the same fields. Each lookup is required, so the layout must contain every id listed
 * here. bind must run before the fragment touches any bound field.
 */
package com.garviro.main.me.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * The generic target lets one binder fill the package-visible fields of MeFragment or any subclass
 * of it.
 */
public class MeFragment$$ViewBinder<T extends com.garviro.main.me.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view found for each id that needs both a field and a listener, so the lookup
    // happens once per id and the result is reused for the click handler.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // with the same text when the view is not the field's type, so the message names the field at
    // fault.
    target.ivHeader = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'"), R.id.iv_head, "field 'ivHeader'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // The description names both the field and the handler because this one view serves as both.
    view = finder.findRequiredView(source, R.id.tv_certify, "field 'tvCertify' and method 'onViewClicked'");
    target.tvCertify = finder.castView(view, R.id.tv_certify, "field 'tvCertify'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUser = finder.castView(finder.findRequiredView(source, R.id.ll_user, "field 'llUser'"), R.id.ll_user, "field 'llUser'");
    // redPost is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    target.redPost = finder.findRequiredView(source, R.id.red_post, "field 'redPost'");
    view = finder.findRequiredView(source, R.id.rl_talents, "field 'rlTalents' and method 'onViewClicked'");
    target.rlTalents = finder.castView(view, R.id.rl_talents, "field 'rlTalents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.redExplain = finder.findRequiredView(source, R.id.red_explain, "field 'redExplain'");
    target.llCompany = finder.castView(finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'"), R.id.ll_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.tv_certify_hint, "field 'tvCertifyHint' and method 'onViewClicked'");
    target.tvCertifyHint = finder.castView(view, R.id.tv_certify_hint, "field 'tvCertifyHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBitCount = finder.castView(finder.findRequiredView(source, R.id.tv_bit_count, "field 'tvBitCount'"), R.id.tv_bit_count, "field 'tvBitCount'");
    target.tvResumeCount = finder.castView(finder.findRequiredView(source, R.id.tv_resume_count, "field 'tvResumeCount'"), R.id.tv_resume_count, "field 'tvResumeCount'");
    target.llResumeCount = finder.castView(finder.findRequiredView(source, R.id.ll_resume_count, "field 'llResumeCount'"), R.id.ll_resume_count, "field 'llResumeCount'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onViewClicked'");
    target.rlTest = finder.castView(view, R.id.rl_test, "field 'rlTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTestTitle = finder.castView(finder.findRequiredView(source, R.id.tv_test_title, "field 'tvTestTitle'"), R.id.tv_test_title, "field 'tvTestTitle'");
    target.tvTest = finder.castView(finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    // From here on the ids only carry the click handler and have no field, so the view is looked
    // up and given a listener but is not stored on the target.
    view = finder.findRequiredView(source, R.id.rl_apply_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subject, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_identity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_post, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_explain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subject_manager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_trading, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvCertify = null;
    target.llUser = null;
    target.redPost = null;
    target.rlTalents = null;
    target.redExplain = null;
    target.llCompany = null;
    target.tvCertifyHint = null;
    target.tvBitCount = null;
    target.tvResumeCount = null;
    target.llResumeCount = null;
    target.rlInfo = null;
    target.rlTest = null;
    target.tvTestTitle = null;
    target.tvTest = null;
  }
}
