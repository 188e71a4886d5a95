/*
 * Connects the views of the trade-detail layout to the fields of a TradingDetailActivity, and
 * later clears them. bind looks up each view by its resource id in the given source, casts it to
 * the field's widget type and stores it on the target. unbind sets the same twenty fields back to
 * null. bind has to run once the layout exists, because every lookup is required, and unbind is
 * its counterpart for dropping the view references.
 */
package com.garviro.main.me.activity.trade;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garviro.R;

/**
 * Generic over T, so one binder serves the activity or any subclass of it. It writes the target's
 * fields directly, which works because those fields are package-private and in the same package.
 */
public class TradingDetailActivity$$ViewBinder<T extends com.garviro.main.me.activity.trade.TradingDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * source is what the finder searches. The quoted description passed with each id names the field
   * in the error the finder raises if that view is missing or has the wrong type.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each assignment is a required lookup followed by a checked cast. If one id is missing, bind
    // throws at that line, so any fields assigned after it stay null.
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    target.tvTradMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_trad_money, "field 'tvTradMoney'"), R.id.tv_trad_money, "field 'tvTradMoney'"));
    target.tvBalance = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'"));
    target.tvOrder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'"));
    target.tvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    target.tvWho = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_who, "field 'tvWho'"), R.id.tv_who, "field 'tvWho'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    // rlWho, rlPhone and rlTrad are bound as RelativeLayout containers rather than text views,
    // because the activity hides whole rows through them for the recharge type.
    target.rlWho = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_who, "field 'rlWho'"), R.id.rl_who, "field 'rlWho'"));
    target.tvWhoNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_who_num, "field 'tvWhoNum'"), R.id.tv_who_num, "field 'tvWhoNum'"));
    target.tvPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'"));
    target.rlPhone = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'"));
    target.tvWhy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_why, "field 'tvWhy'"), R.id.tv_why, "field 'tvWhy'"));
    // The cover is the only ImageView here; every other field is a TextView, a RelativeLayout or
    // the Toolbar.
    target.ivCover = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'"));
    target.tvTradMoney1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_trad_money1, "field 'tvTradMoney1'"), R.id.tv_trad_money1, "field 'tvTradMoney1'"));
    target.tvOriginalPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'"));
    target.rlTrad = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_trad, "field 'rlTrad'"), R.id.rl_trad, "field 'rlTrad'"));
    target.tvRealMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_real_money, "field 'tvRealMoney'"), R.id.tv_real_money, "field 'tvRealMoney'"));
  }
  
  /**
   * Nulls every field that bind assigned, so the target stops holding view references. The views
   * and the layout themselves are left untouched.
   */
  public void unbind(T target)
  {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTradMoney = null;
    target.tvBalance = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvWho = null;
    target.tvName = null;
    target.rlWho = null;
    target.tvWhoNum = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvWhy = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTradMoney1 = null;
    target.tvOriginalPrice = null;
    target.rlTrad = null;
    target.tvRealMoney = null;
  }
}
