/*
 * Applies ImmersionBar status bar styles to an activity or a fragment; each method chains its
 * settings on one builder and ends with init(), which applies them.
 */
package com.garviro.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.garviro.R;

public class StatusBarHelper {

	/**
	 * 透明状态栏
	 *
	 * @param activity 目标Activity
	 */
	public static void setTransparentStatusBar(Activity activity) {
		// fitsSystemWindows false lets content draw under the transparent status bar.
		ImmersionBar.with(activity)
				.transparentStatusBar()
				.fitsSystemWindows(false)
				.statusBarDarkFont(false)
				.init();
	}

	/**
	 * 状态栏设置
	 */
	public static void setStatusBar(Activity activity) {
		// Here fitsSystemWindows true keeps content below the colored status bar.
		ImmersionBar.with(activity)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.colorPrimary)
				.statusBarDarkFont(true, 0.2f)
				.init();
	}

	/**
	 * fragment状态栏设置
	 */
	public static void setFragmentStatusBar(Fragment fragment) {
		ImmersionBar.with(fragment)
				.transparentStatusBar()
				.statusBarColor(R.color.colorPrimary)
				.statusBarDarkFont(true, 0.2f)
				.init();
	}

	/**
	 * 将标题栏顶部延伸至status bar
	 *
	 * @param fragment 目标fragment
	 * @param titleBar 标题栏View
	 */
	public static void setTitleBar(Fragment fragment, View titleBar) {
		ImmersionBar.with(fragment).titleBar(titleBar).init();
	}
}
