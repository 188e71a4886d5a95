/*
 * Connects TradingCenterActivity's fields and click handlers to the views of its layout. bind
 * looks up each id, casts it into the matching field, and attaches click listeners that route both
 * tv_service and tv_recharge to onViewClicked; unbind only nulls the fields.
 */
package com.garviro.main.me.activity.trade;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class TradingCenterActivity$$ViewBinder<T extends TradingCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_resume, "field 'tvResume'");
        target.tvResume = finder.castView(view, R.id.tv_resume, "field 'tvResume'");
        view = finder.findRequiredView(source, R.id.ll_resume, "field 'llResume'");
        target.llResume = finder.castView(view, R.id.ll_resume, "field 'llResume'");
        // tv_service is both a bound field and a click target, so one lookup serves both, and the
        // description names both uses in case the id is missing.
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // tv_recharge has no field in the activity; only its click listener is attached, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on the views; only the field references are released
        // here.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvName = null;
        target.tvBalance = null;
        target.tvResume = null;
        target.llResume = null;
        target.tvService = null;
        target.ivHead = null;
        target.mTabLayout = null;
        target.viewPager = null;
    }
}
