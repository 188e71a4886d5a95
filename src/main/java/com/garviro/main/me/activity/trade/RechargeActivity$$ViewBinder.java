/*
 * Wires the recharge screen's four views into RechargeActivity. bind looks up each required id in
 * the source and casts it into the matching field, and unbind nulls those same fields, so this
 * list must match the @Bind fields in RechargeActivity.
 */
package com.garviro.main.me.activity.trade;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, reporting the quoted field description, when an id is absent
        // from the layout, so every id here must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvName = null;
        target.rlv = null;
    }
}
