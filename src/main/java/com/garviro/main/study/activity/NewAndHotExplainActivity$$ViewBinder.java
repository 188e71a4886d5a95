/*
 * Binds NewAndHotExplainActivity's eleven view fields to the inflated layout and routes clicks
 * from three views to its single onViewClicked(View) handler. Each field is found as a required
 * view by id and cast into place. The toolbar menu, the header item and the policy row each get a
 * debouncing listener that passes the clicked view on, so the handler can tell them apart by id.
 * unbind clears only the fields.
 */
package com.garviro.main.study.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * Auto-generated code from Butterknife
 */

public class NewAndHotExplainActivity$$ViewBinder<T extends NewAndHotExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
        target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy'");
        target.tvPolicy = finder.castView(view, R.id.tv_policy, "field 'tvPolicy'");
        // toolbar_menu is both a field and a click target, so the same view is cast into
        // toolbarMenu and then given a listener.
        view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'onViewClicked'");
        target.toolbarMenu = finder.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged; the activity switches on its id to
                // decide between following and opening the detail page.
                target.onViewClicked(p0);
            }
        });
        // item and ll_policy have no fields, so they are found only to attach listeners and are
        // never cast.
        view = finder.findRequiredView(source, R.id.item, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_policy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the eleven bound fields; the listeners on the three clickable views stay attached
        // to those views.
        target.mTabLayout = null;
        target.viewPager = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvScan = null;
        target.tvComment = null;
        target.tvDate = null;
        target.tvPolicy = null;
        target.toolbarMenu = null;
    }
}
