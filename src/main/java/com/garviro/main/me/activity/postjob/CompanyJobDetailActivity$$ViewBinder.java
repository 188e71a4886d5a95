/*
 * Connects each bound field of the job detail screen to its view in the layout and sends four
 * clickable views to one click handler. bind looks up each view by resource id through the finder,
 * casts it to the field's type and assigns it to the target. The quoted description names the
 * field or method for the error raised when a required view cannot be found. unbind clears the
 * same twenty fields that bind set, so each bind is meant to be paired with a later unbind.
 */
package com.garviro.main.me.activity.postjob;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * T is bounded by the activity type, so this class can assign the activity's package-private
 * fields directly.
 */
public class CompanyJobDetailActivity$$ViewBinder<T extends CompanyJobDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the view just found until it is cast and,
        // for clickable views, given a listener.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the source
        // hierarchy, so a layout missing any of these ids stops binding at that lookup.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
        target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.ll_job_sign, "field 'llJobSign'");
        target.llJobSign = finder.castView(view, R.id.ll_job_sign, "field 'llJobSign'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_head, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
        target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
        view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
        target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
        view = finder.findRequiredView(source, R.id.tv_job_describe, "field 'tvJobDescribe'");
        target.tvJobDescribe = finder.castView(view, R.id.tv_job_describe, "field 'tvJobDescribe'");
        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.fly_skill, "field 'flySkill'");
        target.flySkill = finder.castView(view, R.id.fly_skill, "field 'flySkill'");
        view = finder.findRequiredView(source, R.id.ll_edt, "field 'llEdt'");
        target.llEdt = finder.castView(view, R.id.ll_edt, "field 'llEdt'");
        view = finder.findRequiredView(source, R.id.tv_bit, "field 'tvBit'");
        target.tvBit = finder.castView(view, R.id.tv_bit, "field 'tvBit'");
        view = finder.findRequiredView(source, R.id.rl_bit, "field 'rlBit'");
        target.rlBit = finder.castView(view, R.id.rl_bit, "field 'rlBit'");
        view = finder.findRequiredView(source, R.id.tv_hot_count, "field 'tvHotCount'");
        target.tvHotCount = finder.castView(view, R.id.tv_hot_count, "field 'tvHotCount'");
        // The description names both the field and the method because this view is assigned to
        // tvOut1 and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_out1, "field 'tvOut1' and method 'onViewClicked'");
        target.tvOut1 = finder.castView(view, R.id.tv_out1, "field 'tvOut1'");
        // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast
        // double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // tv_edt_job has a click handler but no field, which is why unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_edt_job, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvJobName = null;
        target.tvMoney = null;
        target.llJobSign = null;
        target.tvTime = null;
        target.ivHeader = null;
        target.tvName = null;
        target.llSign = null;
        target.rlCompany = null;
        target.tvJobDescribe = null;
        target.tvTitle2 = null;
        target.flySkill = null;
        target.llEdt = null;
        target.tvBit = null;
        target.rlBit = null;
        target.tvHotCount = null;
        target.tvOut1 = null;
        target.tvPublish = null;
        target.imgShare = null;
    }
}
