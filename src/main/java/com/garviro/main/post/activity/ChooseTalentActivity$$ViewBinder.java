/*
 * Connects the ChooseTalentActivity layout to its fields and its click handler. bind looks up each
 * required view by id in the source and casts it to the field's type. It stores the result on the
 * target, then attaches click listeners on five views that all forward to the same onViewClicked
 * method. unbind only nulls the seven view fields; the click listeners stay on the views. bind has
 * to run before the activity reads any bound field.
 */
package com.garviro.main.post.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class ChooseTalentActivity$$ViewBinder<T extends ChooseTalentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method, so a missing id or a wrong view type
        // can be reported against the binding that failed.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
        target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
        target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is declared as a plain View, so the found view is stored directly without a cast.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
        target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
        view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
        target.edt = finder.castView(view, R.id.edt, "field 'edt'");
        view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
        target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on a button
        // such as confirm reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Confirm, back, cancel and the two filter rows share onViewClicked, which switches on the
        // view id to tell them apart.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_edus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_exps, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the view references held by the listeners' targets stay in
        // place.
        target.swipe_target = null;
        target.tvEdu = null;
        target.line = null;
        target.tvExp = null;
        target.edt = null;
        target.swipeToLoad = null;
        target.llBottom = null;
    }
}
