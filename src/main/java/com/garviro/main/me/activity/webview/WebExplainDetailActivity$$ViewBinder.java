/*
 * Binds the explanation-detail layout's views to a WebExplainDetailActivity and sends clicks on
 * four views to its single onViewClicked handler. bind stores nine views in the target's fields
 * and attaches a debouncing click listener to each clickable view. unbind clears those nine fields
 * but does not remove the listeners.
 */
package com.garviro.main.me.activity.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garviro.R;

public class WebExplainDetailActivity$$ViewBinder<T extends com.garviro.main.me.activity.webview.WebExplainDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'"));
    target.pbLoading = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'"));
    target.tvUps = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ups, "field 'tvUps'"), R.id.tv_ups, "field 'tvUps'"));
    target.tvFocus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'"), R.id.tv_focus, "field 'tvFocus'"));
    target.llDelete = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'"));
    // The news-title view is looked up once and serves as both a field and a click source. Its
    // description names both the field and the method, so a missing-view error reports both.
    View newsTitleView = (View)finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle' and method 'onViewClicked'");
    target.tvNewsTitle = ((TextView)finder.castView(newsTitleView, R.id.tv_news_title, "field 'tvNewsTitle'"));
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a rapid double tap produces one onViewClicked call.
    newsTitleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'"));
    ((View)finder.findRequiredView(source, R.id.rl_ups, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // rl_ups, rl_focus and btn_delete get no field; they are bound only as click targets. Every
      // listener passes the clicked view along, so the handler can switch on its id.
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_focus, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Clears the nine view fields that bind set. The click listeners stay attached to their views.
   */
  public void unbind(T target)
  {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
    target.pbLoading = null;
    target.tvUps = null;
    target.tvFocus = null;
    target.llDelete = null;
    target.tvNewsTitle = null;
    target.rlBottom = null;
  }
}
