/*
 * Connects a JobAllActivity to its inflated views. bind looks up the list and its swipe container
 * by id, stores them in the target's fields, and sends clicks on the back and search views to
 * onViewClicked. unbind clears the two view fields and leaves the click listeners on the views.
 */
package com.garviro.main.post.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class JobAllActivity$$ViewBinder<T extends JobAllActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the activity's layout must contain all
        // four of these ids.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
        target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked, for
        // example opening the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        // Back and search share one handler, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeToLoad = null;
    }
}
