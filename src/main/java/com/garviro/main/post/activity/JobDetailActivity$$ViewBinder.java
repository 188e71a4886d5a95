/*
 * Wires the views of the job detail screen into the fields of a JobDetailActivity, routes clicks
 * on nine of those views to its single onViewClicked handler, and later clears the fields again.
 * bind looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. The views that also take clicks get a debouncing listener that forwards the clicked
 * view, so the activity tells them apart only by id. unbind nulls every field that bind set and
 * leaves the listeners on the views.
 */
package com.garviro.main.post.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound T lets one binder serve JobDetailActivity or a subclass, since it only touches
 * fields and the handler declared there.
 */
public class JobDetailActivity$$ViewBinder<T extends JobDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Sets 21 view fields and 9 click listeners from the source; the description strings only feed
     * error messages and do not affect the lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // In ButterKnife findRequiredView fails with an IllegalStateException naming the
        // description when the id is not in the source, so every id below must exist in the
        // inflated layout; castView fails in the same way if the view is not of the field's type.
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        // A view that is both a field and a click target is kept in a local, so the same instance
        // gets the cast field and the listener; its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread has handled the first one, so a fast double tap here reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The raw view is passed on unchanged; onViewClicked picks its action from
                // view.getId().
                target.onViewClicked(v);
            }
        });
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.flySkill = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.fly_skill, "field 'flySkill'"), R.id.fly_skill, "field 'flySkill'");
        target.tvCompanyDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_describe, "field 'tvCompanyDescribe'"), R.id.tv_company_describe, "field 'tvCompanyDescribe'");
        // Same field plus listener pattern as the collect icon; the send handler in the activity
        // fires the resume delivery request.
        View view2 = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = (Button) finder.castView(view2, R.id.btn_send, "field 'btnSend'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJobDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job_describe, "field 'tvJobDescribe'"), R.id.tv_job_describe, "field 'tvJobDescribe'");
        target.llJobSign = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_job_sign, "field 'llJobSign'"), R.id.ll_job_sign, "field 'llJobSign'");
        target.tvJobName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHeader'"), R.id.iv_head, "field 'ivHeader'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvHotCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hot_count, "field 'tvHotCount'"), R.id.tv_hot_count, "field 'tvHotCount'");
        target.llRecommend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'"), R.id.ll_recommend, "field 'llRecommend'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvBit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bit, "field 'tvBit'"), R.id.tv_bit, "field 'tvBit'");
        target.rlBit = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bit, "field 'rlBit'"), R.id.rl_bit, "field 'rlBit'");
        // The progress icon is a field because the activity toggles its visibility, and a click
        // target because tapping it opens the progress list.
        View view3 = (View) finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress' and method 'onViewClicked'");
        target.imgProgress = (ImageView) finder.castView(view3, R.id.img_progress, "field 'imgProgress'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field keeps its underscore name, and the description string matches it so an error
        // message points at the right field.
        View view4 = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = (ImageView) finder.castView(view4, R.id.iv_share, "field 'iv_share'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        ((View) finder.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // This listener and the next four belong to views that no field holds, so
                    // unbind has nothing to clear for them.
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_recommend_all, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_recommend_my_talent, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Nulls exactly the 21 fields set in bind, in the same order, so the activity keeps no view
     * references; listeners stay attached, including those on the five click-only views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.ivCollect = null;
        target.toolbar = null;
        target.flySkill = null;
        target.tvCompanyDescribe = null;
        target.btnSend = null;
        target.tvJobDescribe = null;
        target.llJobSign = null;
        target.tvJobName = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvHotCount = null;
        target.llRecommend = null;
        target.tvAddress = null;
        target.tvBit = null;
        target.rlBit = null;
        target.imgProgress = null;
        target.iv_share = null;
        target.tvMobile = null;
    }
}
