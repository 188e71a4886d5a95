/*
 * Connects the AddNewJobActivity fields to the views of its layout and sends eleven clickable
 * views to the activity's single onViewClicked handler. bind looks up each id in source through
 * the ButterKnife Finder, casts the view to the field's type and assigns it, so the activity's
 * fields hold views only after bind has run. unbind later sets all 23 bound fields back to null
 * and belongs after bind on the same target. A view that is both a field and a click target is
 * looked up once and used for both.
 */
package com.garviro.main.me.activity.postjob;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * Generic over T, so this binder serves AddNewJobActivity or any subclass of it. It writes the
 * target's fields directly, so those fields cannot be private.
 */
public class AddNewJobActivity$$ViewBinder<T extends AddNewJobActivity>
    implements
        ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which in ButterKnife throws when the id is absent from
   * source. A layout missing any of these ids therefore fails here instead of leaving a null
   * field, and the quoted text names the field or method in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    // Holds the view for ids that also get a click listener, so the same instance is cast into the
    // field and then given the listener.
    View view;
    // castView casts the found view to the field's declared type and fails with the given
    // description if they differ. Changing a widget class in the layout without changing the field
    // type breaks binding here.
    target.toolbarTitle = finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvModel = finder.castView((View)finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'"), R.id.tv_model, "field 'tvModel'");
    target.tvIndustry = finder.castView((View)finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'");
    target.tvSalary = finder.castView((View)finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    target.tvEdus = finder.castView((View)finder.findRequiredView(source, R.id.tv_edus, "field 'tvEdus'"), R.id.tv_edus, "field 'tvEdus'");
    target.tvExps = finder.castView((View)finder.findRequiredView(source, R.id.tv_exps, "field 'tvExps'"), R.id.tv_exps, "field 'tvExps'");
    target.tv_max_age = finder.castView((View)finder.findRequiredView(source, R.id.tv_max_age, "field 'tv_max_age'"), R.id.tv_max_age, "field 'tv_max_age'");
    target.tv_min_age = finder.castView((View)finder.findRequiredView(source, R.id.tv_min_age, "field 'tv_min_age'"), R.id.tv_min_age, "field 'tv_min_age'");
    target.tvAddress = finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvGift = finder.castView((View)finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
    target.tvDescribe = finder.castView((View)finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
    target.edtReward = finder.castView((View)finder.findRequiredView(source, R.id.edt_reward, "field 'edtReward'"), R.id.edt_reward, "field 'edtReward'");
    target.edtTel = finder.castView((View)finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'"), R.id.edt_tel, "field 'edtTel'");
    target.rlReward = finder.castView((View)finder.findRequiredView(source, R.id.rl_reward, "field 'rlReward'"), R.id.rl_reward, "field 'rlReward'");
    target.edtName = finder.castView((View)finder.findRequiredView(source, R.id.edt_name, "field 'edtName'"), R.id.edt_name, "field 'edtName'");
    target.edtMan = finder.castView((View)finder.findRequiredView(source, R.id.edt_man, "field 'edtMan'"), R.id.edt_man, "field 'edtMan'");
    target.ivRed = finder.castView((View)finder.findRequiredView(source, R.id.iv_red, "field 'ivRed'"), R.id.iv_red, "field 'ivRed'");
    // rl_model is found once for both its field and its click handler, and the combined
    // description reports both uses if the view is missing.
    view = finder.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
    target.rlModel = finder.castView(view, R.id.rl_model, "field 'rlModel'");
    // DebouncingOnClickListener drops rapid repeat clicks, then doClick forwards the clicked view
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivModel = finder.castView((View)finder.findRequiredView(source, R.id.iv_model, "field 'ivModel'"), R.id.iv_model, "field 'ivModel'");
    target.tvReward = finder.castView((View)finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'"), R.id.tv_reward, "field 'tvReward'");
    target.tvMan = finder.castView((View)finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'"), R.id.tv_man, "field 'tvMan'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids have a click handler but no field, so each found view only gets a
    // listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_salary, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exps, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_describe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_max_age, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_min_age, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind, so the activity stops holding those views. The
   * click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvModel = null;
    target.tvIndustry = null;
    target.tvSalary = null;
    target.tvEdus = null;
    target.tvExps = null;
    target.tv_max_age = null;
    target.tv_min_age = null;
    target.tvAddress = null;
    target.tvGift = null;
    target.tvDescribe = null;
    target.edtReward = null;
    target.edtTel = null;
    target.rlReward = null;
    target.edtName = null;
    target.edtMan = null;
    target.ivRed = null;
    target.rlModel = null;
    target.ivModel = null;
    target.tvReward = null;
    target.tvMan = null;
    target.btnPublish = null;
  }
}
