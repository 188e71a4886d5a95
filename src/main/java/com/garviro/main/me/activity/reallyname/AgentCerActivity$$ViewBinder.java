/*
 * Connects an AgentCerActivity instance to the views of its inflated layout. bind looks up each id
 * through the supplied Finder, casts it and stores it in the matching package-visible field. It
 * also gives the eight clickable views a debounced listener, and every one of those listeners
 * forwards to target.onViewClicked, which tells them apart by id. unbind reverses the field
 * assignments, so the fields are only usable between a bind call and the matching unbind.
 */
package com.garviro.main.me.activity.reallyname;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * Generic over T so the same binder can fill an AgentCerActivity or any subclass of it, as long as
 * the bound fields stay visible to this package.
 */
public class AgentCerActivity$$ViewBinder<T extends com.garviro.main.me.activity.reallyname.AgentCerActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is whatever the Finder searches. findRequiredView fails with the quoted description
     * when an id is absent, and castView fails when the view is not the declared type. A layout
     * edit that drops or retypes any of these ids therefore fails at bind time instead of leaving
     * a null field for later code.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The looked-up View is held in a local so it can be both cast into the field and given a
        // click listener; the description names both uses so an error points at either.
        View view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap on the head image opens the picker popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_name, "field 'edtName'"), R.id.edt_name, "field 'edtName'");
        target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        // The local view is reused for each clickable id; the listeners capture target, not view,
        // so reassigning it does not affect listeners already attached.
        view = (View) finder.findRequiredView(source, R.id.delete_one, "field 'deleteOne' and method 'onViewClicked'");
        target.deleteOne = (ImageView) finder.castView(view, R.id.delete_one, "field 'deleteOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'"), R.id.iv_two, "field 'ivTwo'");
        view = (View) finder.findRequiredView(source, R.id.delete_two, "field 'deleteTwo' and method 'onViewClicked'");
        target.deleteTwo = (ImageView) finder.castView(view, R.id.delete_two, "field 'deleteTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'"), R.id.iv_three, "field 'ivThree'");
        view = (View) finder.findRequiredView(source, R.id.delete_three, "field 'deleteThree' and method 'onViewClicked'");
        target.deleteThree = (ImageView) finder.castView(view, R.id.delete_three, "field 'deleteThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three RelativeLayouts get no listener; the activity only changes their background
        // alpha.
        target.rlOne = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'"), R.id.rl_one, "field 'rlOne'");
        target.rlTwo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'"), R.id.rl_two, "field 'rlTwo'");
        target.rlThree = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'"), R.id.rl_three, "field 'rlThree'");
        target.tvLogo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'"), R.id.tv_logo, "field 'tvLogo'");
        target.tvName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'"), R.id.tv_name1, "field 'tvName1'");
        target.tvUpload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'"), R.id.tv_upload, "field 'tvUpload'");
        target.tvWarn1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warn1, "field 'tvWarn1'"), R.id.tv_warn1, "field 'tvWarn1'");
        target.tvWarn2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warn2, "field 'tvWarn2'"), R.id.tv_warn2, "field 'tvWarn2'");
        // The commit button is the path into submit, which validates the form before anything is
        // sent.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three add icons start image picking for their slot; the activity enforces the order
        // in which the slots may be filled.
        view = (View) finder.findRequiredView(source, R.id.iv_add_one, "field 'ivAddOne' and method 'onViewClicked'");
        target.ivAddOne = (ImageView) finder.castView(view, R.id.iv_add_one, "field 'ivAddOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add_two, "field 'ivAddTwo' and method 'onViewClicked'");
        target.ivAddTwo = (ImageView) finder.castView(view, R.id.iv_add_two, "field 'ivAddTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add_three, "field 'ivAddThree' and method 'onViewClicked'");
        target.ivAddThree = (ImageView) finder.castView(view, R.id.iv_add_three, "field 'ivAddThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets all 22 bound fields back to null so the activity no longer holds its views; the click
     * listeners attached in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivHead = null;
        target.edtName = null;
        target.ivOne = null;
        target.deleteOne = null;
        target.ivTwo = null;
        target.deleteTwo = null;
        target.ivThree = null;
        target.deleteThree = null;
        target.rlOne = null;
        target.rlTwo = null;
        target.rlThree = null;
        target.tvLogo = null;
        target.tvName1 = null;
        target.tvUpload = null;
        target.tvWarn1 = null;
        target.tvWarn2 = null;
        target.btnCommit = null;
        target.ivAddOne = null;
        target.ivAddTwo = null;
        target.ivAddThree = null;
    }
}
