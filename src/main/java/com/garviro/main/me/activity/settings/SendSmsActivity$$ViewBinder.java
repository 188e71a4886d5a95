/*
 * Attaches the SendSmsActivity layout to that activity. bind looks up each required view by id and
 * stores it in the target's field. The send and next buttons both get a debouncing listener that
 * calls the same onViewClicked(View), passing the tapped view so the target can switch on its id.
 * Only the send button is also kept as a field, and unbind clears the five fields.
 */
package com.garviro.main.me.activity.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SendSmsActivity$$ViewBinder<T extends SendSmsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.edt_sms, "field 'edtSms'");
        target.edtSms = finder.castView(view, R.id.edt_sms, "field 'edtSms'");
        // This single lookup serves both the field and the listener, so the error text names both
        // in case the id is missing.
        view = finder.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
        target.btnSendSms = finder.castView(view, R.id.btn_send_sms, "field 'btnSendSms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Passing p0 lets onViewClicked tell the send button apart from the next button.
                target.onViewClicked(p0);
            }
        });
        // The next button gets only a listener and is never stored in a field.
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here.
     */
    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvPhone = null;
        target.edtSms = null;
        target.btnSendSms = null;
    }
}
