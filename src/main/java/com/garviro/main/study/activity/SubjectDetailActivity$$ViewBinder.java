/*
 * Wires SubjectDetailActivity's view fields and click handling to the inflated layout through
 * ButterKnife's Finder. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. Six views (study, off-shelf, both tab labels, buy and the collect row) also
 * get a debouncing click listener that forwards to target.onViewClicked. unbind nulls the same
 * fields so the activity stops holding its views, and bind must run before any code reads them.
 */
package com.garviro.main.study.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class SubjectDetailActivity$$ViewBinder<T extends com.garviro.main.study.activity.SubjectDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here
     * instead of leaving a null field, and the quoted description names the field or method in
     * that error. castView then converts the view to the field's declared type, reporting the id
     * and description if the types don't match.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.civLabel = finder.castView((View) finder.findRequiredView(source, R.id.civ_label, "field 'civLabel'"), R.id.civ_label, "field 'civLabel'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
        target.tvCollect = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'"), R.id.tv_collect, "field 'tvCollect'");
        // One lookup serves both the tvStudy field and its click handler; the local view is reused
        // for each such field-plus-listener pair below.
        View view = (View) finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'");
        target.tvStudy = finder.castView(view, R.id.tv_study, "field 'tvStudy'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread's next pass, and that gate is shared by every instance, so a quick double tap, or
        // taps on two of these buttons at once, yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view on, so onViewClicked has to tell the
                // buttons apart by view.getId().
                target.onViewClicked(p0);
            }
        });
        target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_Bottom, "field 'llBottom'"), R.id.ll_Bottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vodPlayerView = finder.castView((View) finder.findRequiredView(source, R.id.vodPlayerView, "field 'vodPlayerView'"), R.id.vodPlayerView, "field 'vodPlayerView'");
        // bottomLine is declared as a plain View, so no cast step is needed.
        target.bottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.ivTabLine = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_line, "field 'ivTabLine'"), R.id.iv_tab_line, "field 'ivTabLine'");
        view = (View) finder.findRequiredView(source, R.id.tv_tab_intro, "field 'tvTabIntro' and method 'onViewClicked'");
        target.tvTabIntro = finder.castView(view, R.id.tv_tab_intro, "field 'tvTabIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTabIntro = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_intro, "field 'ivTabIntro'"), R.id.iv_tab_intro, "field 'ivTabIntro'");
        view = (View) finder.findRequiredView(source, R.id.tv_tab_dir, "field 'tvTabDir' and method 'onViewClicked'");
        target.tvTabDir = finder.castView(view, R.id.tv_tab_dir, "field 'tvTabDir'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTabDir = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_dir, "field 'ivTabDir'"), R.id.iv_tab_dir, "field 'ivTabDir'");
        target.nestIntro = finder.castView((View) finder.findRequiredView(source, R.id.nest_intro, "field 'nestIntro'"), R.id.nest_intro, "field 'nestIntro'");
        target.nestDir = finder.castView((View) finder.findRequiredView(source, R.id.nest_dir, "field 'nestDir'"), R.id.nest_dir, "field 'nestDir'");
        target.civTeacher = finder.castView((View) finder.findRequiredView(source, R.id.civ_teacher, "field 'civTeacher'"), R.id.civ_teacher, "field 'civTeacher'");
        target.tvTeacherName = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.rlTeacher = finder.castView((View) finder.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher'"), R.id.rl_teacher, "field 'rlTeacher'");
        target.tvTeacherIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'"), R.id.tv_teacher_intro, "field 'tvTeacherIntro'");
        target.tvSubjectIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_subject_intro, "field 'tvSubjectIntro'"), R.id.tv_subject_intro, "field 'tvSubjectIntro'");
        target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.rlvDir = finder.castView((View) finder.findRequiredView(source, R.id.rlv_dir, "field 'rlvDir'"), R.id.rlv_dir, "field 'rlvDir'");
        target.rlVideo = finder.castView((View) finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'"), R.id.rl_video, "field 'rlVideo'");
        target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collect row has no field of its own; it is looked up only to attach the listener,
        // while its label and icon live in the separate tvCollect view.
        view = (View) finder.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order; listeners set on the views stay
     * attached, and the collect row needs no clearing because it was never stored.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.civLabel = null;
        target.tvName = null;
        target.tvIntro = null;
        target.tvCollect = null;
        target.tvStudy = null;
        target.llBottom = null;
        target.tvOut = null;
        target.vodPlayerView = null;
        target.bottomLine = null;
        target.ivTabLine = null;
        target.tvTabIntro = null;
        target.ivTabIntro = null;
        target.tvTabDir = null;
        target.ivTabDir = null;
        target.nestIntro = null;
        target.nestDir = null;
        target.civTeacher = null;
        target.tvTeacherName = null;
        target.rlTeacher = null;
        target.tvTeacherIntro = null;
        target.tvSubjectIntro = null;
        target.tvCount = null;
        target.rlvDir = null;
        target.rlVideo = null;
        target.ivCover = null;
        target.tvBuy = null;
    }
}
