/*
 * Connects each view that CompanyCerActivity uses to its field, and sends clicks on eight of those
 * views to the target's single onViewClicked method. bind looks up each id through the Finder
 * against the given source, casts the result to the field's type and assigns it. For the clickable
 * views, it then attaches a listener to the same View object it just found. unbind sets to null
 * every one of the 25 fields that bind assigned, so the activity keeps no view references after
 * it.
 */
package com.garviro.main.me.activity.reallyname;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

/**
 * T is bounded by CompanyCerActivity, so this binder also serves subclasses. It assigns the
 * activity's package-private fields directly, so it must stay in the same package as the activity.
 */
public class CompanyCerActivity$$ViewBinder<T extends CompanyCerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup, so each setOnClickListener call acts on the
        // view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The view is cast for the field and also kept to receive the click listener. Both come
        // from this single lookup.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClicked can switch on its id. All eight
                // listeners call this one method.
                target.onViewClicked(clickedView);
            }
        });
        // This is a plain field binding with no listener. The activity adds its own text watcher
        // to it.
        view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
        target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
        view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
        target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
        view = finder.findRequiredView(source, R.id.delete_one, "field 'deleteOne' and method 'onViewClicked'");
        target.deleteOne = finder.castView(view, R.id.delete_one, "field 'deleteOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
        target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
        view = finder.findRequiredView(source, R.id.delete_two, "field 'deleteTwo' and method 'onViewClicked'");
        target.deleteTwo = finder.castView(view, R.id.delete_two, "field 'deleteTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
        target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
        view = finder.findRequiredView(source, R.id.delete_three, "field 'deleteThree' and method 'onViewClicked'");
        target.deleteThree = finder.castView(view, R.id.delete_three, "field 'deleteThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three containers take the taps that pick an image for each certificate slot. Their
        // add and preview images inside are bound without listeners.
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
        target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
        target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These text views are bound only. No code here gives them behaviour.
        view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
        target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
        view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
        target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
        target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
        view = finder.findRequiredView(source, R.id.tv_warn1, "field 'tvWarn1'");
        target.tvWarn1 = finder.castView(view, R.id.tv_warn1, "field 'tvWarn1'");
        view = finder.findRequiredView(source, R.id.tv_warn2, "field 'tvWarn2'");
        target.tvWarn2 = finder.castView(view, R.id.tv_warn2, "field 'tvWarn2'");
        // The commit button goes through onViewClicked like the other clickable views. There it is
        // routed to submit.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only the field is bound here. The activity registers its own checked-change listener on
        // the group.
        view = finder.findRequiredView(source, R.id.rg_cer, "field 'rgCer'");
        target.rgCer = finder.castView(view, R.id.rg_cer, "field 'rgCer'");
        view = finder.findRequiredView(source, R.id.ll_cer_one, "field 'llCerOne'");
        target.llCerOne = finder.castView(view, R.id.ll_cer_one, "field 'llCerOne'");
        view = finder.findRequiredView(source, R.id.ll_cer_two, "field 'llCerTwo'");
        target.llCerTwo = finder.castView(view, R.id.ll_cer_two, "field 'llCerTwo'");
        // The add placeholders get no click listener. Taps reach the surrounding rl_* containers
        // instead.
        view = finder.findRequiredView(source, R.id.iv_add_one, "field 'ivAddOne'");
        target.ivAddOne = finder.castView(view, R.id.iv_add_one, "field 'ivAddOne'");
        view = finder.findRequiredView(source, R.id.iv_add_two, "field 'ivAddTwo'");
        target.ivAddTwo = finder.castView(view, R.id.iv_add_two, "field 'ivAddTwo'");
        view = finder.findRequiredView(source, R.id.iv_add_three, "field 'ivAddThree'");
        target.ivAddThree = finder.castView(view, R.id.iv_add_three, "field 'ivAddThree'");
    }

    /**
     * This mirrors bind field for field. Listeners stay attached to the views, but the activity
     * drops its references to them.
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
        target.rgCer = null;
        target.llCerOne = null;
        target.llCerTwo = null;
        target.ivAddOne = null;
        target.ivAddTwo = null;
        target.ivAddThree = null;
    }
}
