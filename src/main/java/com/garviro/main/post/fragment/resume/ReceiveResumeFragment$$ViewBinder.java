/*
 * Looks up the two views by id, casts them to the target's field types and stores them; unbind
 * nulls the same fields.
 */
package com.garviro.main.post.fragment.resume;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class ReceiveResumeFragment$$ViewBinder<T extends ReceiveResumeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipeToLoad, "field 'swipeToLoad'");
  }

  @Override
  public void unbind(T target) {
    // Both fields must be bound again before the fragment touches them.
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
