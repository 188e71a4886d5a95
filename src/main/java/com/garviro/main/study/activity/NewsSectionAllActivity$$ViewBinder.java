/*
 * Looks up NewsSectionAllActivity's toolbar title, toolbar, list and swipe-to-load container by id
 * and casts each into its field; unbind nulls the same four fields. No click listeners are set
 * here.
 */
package com.garviro.main.study.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

/**
 * Auto-generated code from Butterknife
 */

public class NewsSectionAllActivity$$ViewBinder<T extends NewsSectionAllActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The list is cast to RecyclerView and the container to SwipeToLoadLayout; a layout view
        // of another type fails here at bind time instead of later in the activity.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
        target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.swipeTarget = null;
        target.swipeToLoad = null;
    }
}
