/*
 * Shows a full-screen guide of four images in a ViewPager and then hands off to the login screen
 * or the main screen, depending on the saved login flag. The activity is its own page-change
 * listener: it is registered in onCreate and removed in onDestroy. pageScrollState keeps the
 * latest scroll state so that onPageScrolled can tell a user drag apart from other scrolling. The
 * enter button is shown only while the last page is selected. Tapping it, or dragging on the last
 * page, calls enterApp.
 */
package com.garviro.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.MainActivity;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;
import com.garviro.main.login.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AndyViewPagerActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {
	
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.button)
	Button button;
	
	/**
	 * Array order is page order. The array length also bounds scrollToPage and the last-page test
	 * in onPageSelected, so adding an image extends both.
	 */
	private static final int[] guideImages = {
			R.mipmap.guide_one,
			R.mipmap.guide_two,
			R.mipmap.guide_three,
			R.mipmap.guide_four
	};

	private List<View> pages;
	private ViewPagerAdapter adapter;
	/**
	 * Starts at -1, which matches none of ViewPager's scroll states. Scroll callbacks that arrive
	 * before the first state change are therefore never taken as a drag.
	 */
	private int pageScrollState = -1;

	@Override
	protected int getLayoutId() {
		// The full-screen flag is applied as a side effect every time the layout id is requested.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.guide_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setTransparentStatusBar(this);

		pages = new ArrayList<View>();
		// One LayoutParams instance is shared by every page view, and each page fills the pager.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		for (int i = 0; i < guideImages.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(guideImages[i]);
			pages.add(imageView);
		}

		adapter = new ViewPagerAdapter(pages);
		viewpager.setAdapter(adapter);
		viewpager.addOnPageChangeListener(this);

		// This replaces any click listener the button already had, so a tap runs enterApp
		// directly.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				enterApp();
			}
		});
	}

	/**
	 * Both branches clear the task and finish, so Back cannot return to the guide. Only the saved
	 * login flag decides between NewLoginActivity and MainActivity.
	 */
	private void enterApp() {
		if (!UserPrefs.isLoggedIn(this)) {
			Intent intent = new Intent(this, NewLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	}

	private void scrollToPage(int page) {
		// Out-of-range pages are ignored. With four images, page 4 or -1 returns without moving.
		if (page < 0 || page >= guideImages.length) {
			return;
		}

		viewpager.setCurrentItem(page);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		pageScrollState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		// Dragging on the last guide page enters the app, once: a drag reports many scrolls
		if (position == (pages.size() - 1) && pageScrollState == ViewPager.SCROLL_STATE_DRAGGING && !isFinishing()) {
			enterApp();
		}
	}

	@Override
	public void onPageSelected(int position) {
		// With four images only index 3 shows the button. Every other page hides it with GONE, so
		// it takes no layout space.
		if (position == guideImages.length - 1) {
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold the page index as an Integer. scrollToPage then drops
		// indexes outside the guide.
		scrollToPage((Integer) v.getTag());
	}

	@Override
	protected void onDestroy() {
		// The listener is removed before the base teardown, so no page callbacks reach the
		// activity after this point.
		viewpager.removeOnPageChangeListener(this);
		super.onDestroy();
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public BaseView createView() {
		return null;
	}

	@OnClick(R.id.button)
	public void onViewClicked() {
	}
}
