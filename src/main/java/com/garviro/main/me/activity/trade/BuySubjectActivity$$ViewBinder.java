/*
 * Connects BuySubjectActivity's annotated view fields to the views in its layout and sends clicks
 * on the cancel and pay views to its onViewClicked method. bind looks up each required view by id
 * through the Finder, casts it to the field's type and stores it on the target. unbind later
 * clears those same fields so the activity stops holding the views.
 */
package com.garviro.main.me.activity.trade;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class BuySubjectActivity$$ViewBinder<T extends com.garviro.main.me.activity.trade.BuySubjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error; castView then checks the view against the field's
        // declared type.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.tvCount1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_count1, "field 'tvCount1'"), R.id.tv_count1, "field 'tvCount1'");
        // The cancel and pay views get no field, so this shared local only holds each one long
        // enough to attach its listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are nulled; the click listeners stay attached to the views
        // themselves.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvCompanyName = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvCount1 = null;
    }
}
