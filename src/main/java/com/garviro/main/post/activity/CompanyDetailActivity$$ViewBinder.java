/*
 * Generated view binding for CompanyDetailActivity. bind looks up each required view in the source
 * by resource id, casts it to the type of the matching activity field and stores it there, then
 * routes clicks on toolbar_menu to onViewClicked. unbind sets those same fields back to null. The
 * activity's field names and types must match what is assigned here, and every looked-up id must
 * exist in the inflated layout.
 */
package com.garviro.main.post.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * The bound on T lets this binder write the activity's package-visible fields directly; T may be
 * the activity itself or a subclass of it.
 */
public class CompanyDetailActivity$$ViewBinder<T extends com.garviro.main.post.activity.CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup. Each findRequiredView and castView pair
    // throws, naming the quoted field, when the id is absent or the view has the wrong type, so a
    // layout change shows up at bind time rather than as a null later on.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // Tabs and tab content use the platform ids android.R.id.tabs and android.R.id.tabcontent
    // instead of app ids, because a TabHost looks its child widgets up under exactly those ids.
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, R.id.tabhost, "field 'tabhost'");
    view = finder.findRequiredView(source, R.id.iv_agency, "field 'ivAgency'");
    target.ivAgency = finder.castView(view, R.id.iv_agency, "field 'ivAgency'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
    view = finder.findRequiredView(source, R.id.tv_agency_sign, "field 'tvAgencySign'");
    target.tvAgencySign = finder.castView(view, R.id.tv_agency_sign, "field 'tvAgencySign'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_policy_count, "field 'tvPolicyCount'");
    target.tvPolicyCount = finder.castView(view, R.id.tv_policy_count, "field 'tvPolicyCount'");
    view = finder.findRequiredView(source, R.id.tv_balance_man_count, "field 'tvBalanceManCount'");
    target.tvBalanceManCount = finder.castView(view, R.id.tv_balance_man_count, "field 'tvBalanceManCount'");
    view = finder.findRequiredView(source, R.id.tv_man_count, "field 'tvManCount'");
    target.tvManCount = finder.castView(view, R.id.tv_man_count, "field 'tvManCount'");
    view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tvServiceCount'");
    target.tvServiceCount = finder.castView(view, R.id.tv_service_count, "field 'tvServiceCount'");
    view = finder.findRequiredView(source, R.id.tv_policy_count1, "field 'tvPolicyCount1'");
    target.tvPolicyCount1 = finder.castView(view, R.id.tv_policy_count1, "field 'tvPolicyCount1'");
    view = finder.findRequiredView(source, R.id.tv_balance_man_count1, "field 'tvBalanceManCount1'");
    target.tvBalanceManCount1 = finder.castView(view, R.id.tv_balance_man_count1, "field 'tvBalanceManCount1'");
    view = finder.findRequiredView(source, R.id.tv_man_count1, "field 'tvManCount1'");
    target.tvManCount1 = finder.castView(view, R.id.tv_man_count1, "field 'tvManCount1'");
    view = finder.findRequiredView(source, R.id.tv_service_count1, "field 'tvServiceCount1'");
    target.tvServiceCount1 = finder.castView(view, R.id.tv_service_count1, "field 'tvServiceCount1'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    view = finder.findRequiredView(source, R.id.rl_agency, "field 'rlAgency'");
    target.rlAgency = finder.castView(view, R.id.rl_agency, "field 'rlAgency'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'ivCompany'");
    target.ivCompany = finder.castView(view, R.id.iv_company, "field 'ivCompany'");
    // toolbar_menu is looked up only to attach a listener and is kept in no field, which is why
    // unbind has nothing to clear for it; the quoted text names the handler method, so a missing
    // id reports that method instead of a field.
    view = finder.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once; the anonymous listener captures target, which is why that
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvCompanyName = null;
    target.tvSign = null;
    target.tabs = null;
    target.tabcontent = null;
    target.tabhost = null;
    target.ivAgency = null;
    target.tvAgencyName = null;
    target.tvAgencySign = null;
    target.ratingbar = null;
    target.tvPolicyCount = null;
    target.tvBalanceManCount = null;
    target.tvManCount = null;
    target.tvServiceCount = null;
    target.tvPolicyCount1 = null;
    target.tvBalanceManCount1 = null;
    target.tvManCount1 = null;
    target.tvServiceCount1 = null;
    target.rlCompany = null;
    target.rlAgency = null;
    target.ivCompany = null;
  }
}
