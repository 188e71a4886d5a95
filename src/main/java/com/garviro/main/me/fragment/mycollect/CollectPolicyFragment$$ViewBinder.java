/*
 * Fills the fragment's two bound view fields from its inflated layout and clears them again. bind
 * looks up each id as a required view and casts it to the field's type, and unbind nulls both
 * fields.
 */
package com.garviro.main.me.fragment.mycollect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;

public class CollectPolicyFragment$$ViewBinder<T extends CollectPolicyFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The quoted field name is only used in the error raised when the id is missing or the view
    // has another type.
    target.swipeTarget = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'"));
    target.swipeToLoad = ((SwipeToLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipeToLoad, "field 'swipeToLoad'"), R.id.swipeToLoad, "field 'swipeToLoad'"));
  }

  @Override
  public void unbind(T target)
  {
    target.swipeTarget = null;
    target.swipeToLoad = null;
  }
}
