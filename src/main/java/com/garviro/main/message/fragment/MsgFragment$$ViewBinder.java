/*
 * Binds the views of MsgFragment's layout into its fields and clears them again. bind looks up
 * each id through the finder and casts the view to the field's type. viewMark is a plain View, so
 * it is assigned without a cast. unbind sets every bound field to null, so the fragment no longer
 * references those views.
 */
package com.garviro.main.message.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.viewMark = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.conversation_list, "field 'conversationList'");
    target.conversationList = finder.castView(view, R.id.conversation_list, "field 'conversationList'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvDate = null;
    target.viewMark = null;
    target.tvTitle = null;
    target.conversationList = null;
  }
}
