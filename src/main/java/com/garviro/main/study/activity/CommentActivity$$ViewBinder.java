/*
 * Wires CommentActivity's six view fields and its commit button to the inflated layout, and clears
 * those fields again on unbind. bind looks up each required view by id from the source and casts
 * it into the matching field. It then attaches a click listener to the commit button that calls
 * onViewClicked. unbind nulls the same six fields.
 */
package com.garviro.main.study.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * Auto-generated code from Butterknife
 */

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is stored in its field or given a
        // listener right after it is found.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
        target.edt = finder.castView(view, R.id.edt, "field 'edt'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_type, "field 'tvEvaluateType'");
        target.tvEvaluateType = finder.castView(view, R.id.tv_evaluate_type, "field 'tvEvaluateType'");
        // The commit button has no field, so it is looked up but never cast; it only receives a
        // click listener.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // The debouncing listener filters rapid repeated taps so one burst of clicks calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the listener on the commit button is not removed
        // here.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ratingbar = null;
        target.tvDescribe = null;
        target.edt = null;
        target.tvEvaluateType = null;
    }
}
