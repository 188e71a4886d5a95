/*
 * Shows a toolbar over three tabs, each page a CommentFragment carrying its tab title as the
 * "title" argument. onCreate calls the base class first and then uses the bound toolbar, tab and
 * pager fields. No presenter or view is created, so this screen requests no data of its own.
 */
package com.garviro.main.me.activity.comment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.fragment.CommentFragment;
import com.garviro.main.study.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentInterViewActivity extends BaseActivity {


  @Bind(R.id.toolbar_title)
  TextView toolbarTitle;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.mTabLayout)
  TabLayout mTabLayout;
  @Bind(R.id.viewPager)
  ViewPager viewPager;
  private String[] titles = {"全部", "待评价", "已评价"};
  private List<Fragment> fragments = new ArrayList<>();

  @Override protected int getLayoutId() {
    // The layout must contain all four ids the binder requires, or binding fails.
    return R.layout.activity_collection;
  }

  /**
   * Returning null for both presenter and view means the base class gets nothing to drive here.
   */
  @Override public BasePresenter createPresenter() {
    return null;
  }

  @Override public BaseView createView() {
    return null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar, toolbarTitle, R.string.evaluation_the_interview);
    initViewPager();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home (up) button closes the screen; every other item goes to the base class.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void initViewPager() {
    // One fragment per title, in the same order, so page i and tab i share titles[i]: three titles
    // give three pages.
    for (int i = 0; i < titles.length; i++) {
      CommentFragment fragment = new CommentFragment();
      Bundle b = new Bundle();
      b.putString("title", titles[i]);
      fragment.setArguments(b);
      fragments.add(fragment);
    }
    ViewPagerAdapter viewPageradapter =
      new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
    viewPager.setAdapter(viewPageradapter);
    // Tab labels come from the adapter, which was given the titles, so this must follow
    // setAdapter.
    mTabLayout.setupWithViewPager(viewPager);
  }
}
