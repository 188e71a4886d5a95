/*
 * Fills ApplyRecordFragment's swipeTarget and swipeToLoad fields from the views found under
 * source, and unbind sets them back to null. The fragment reads both fields directly in
 * onActivityCreated and its callbacks, so it depends on bind having filled them first.
 */
package com.garviro.main.me.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garviro.R;

public class ApplyRecordFragment$$ViewBinder<T extends
        com.garviro.main.me.fragment
                .ApplyRecordFragment>
        implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the layout, and the quoted field name goes
        // into that error; castView then converts the view to the field's declared type.
        target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeToLoad = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'"), R.id.swipeToLoad, "field 'swipeToLoad'");
    }


    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to the views once unbind runs.
        target.swipeTarget = null;
        target.swipeToLoad = null;
    }
}
