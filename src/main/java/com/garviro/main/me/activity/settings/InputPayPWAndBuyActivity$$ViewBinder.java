/*
 * Attaches the InputPayPWAndBuyActivity layout to that activity. bind looks up each required view
 * by id, casts it into the matching field of the target, and gives the confirm button a click
 * listener that calls the target's onViewClicked. unbind clears the four view fields.
 */
package com.garviro.main.me.activity.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class InputPayPWAndBuyActivity$$ViewBinder<T extends InputPayPWAndBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this member instead of returning null, so a
        // layout without this id stops binding here.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edt_pw1, "field 'edtPw1'");
        target.edtPw1 = finder.castView(view, R.id.edt_pw1, "field 'edtPw1'");
        view = finder.findRequiredView(source, R.id.edt_pw2, "field 'edtPw2'");
        target.edtPw2 = finder.castView(view, R.id.edt_pw2, "field 'edtPw2'");
        // The confirm button is looked up only to attach its listener and is not kept in a field.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the fields are cleared here.
     */
    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.edtPw1 = null;
        target.edtPw2 = null;
    }
}
