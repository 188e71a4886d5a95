/*
 * Binds PayActivity's annotated fields to views in its layout and sends clicks on the confirm
 * button to its parameterless onViewClicked. bind looks up each required view by id, casts it to
 * the field's type and assigns it. unbind clears the same six fields afterwards.
 */
package com.garviro.main.me.activity.trade;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class PayActivity$$ViewBinder<T extends com.garviro.main.me.activity.trade.PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.edtPass = finder.castView((View) finder.findRequiredView(source, R.id.edt_pass, "field 'edtPass'"), R.id.edt_pass, "field 'edtPass'");
        View view;
        // btn_confirm is looked up once and used for both the field and the listener, so its
        // description names both uses in any missing-view error.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target method takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.llBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvCount = null;
        target.edtPass = null;
        target.btnConfirm = null;
        target.llBg = null;
    }
}
