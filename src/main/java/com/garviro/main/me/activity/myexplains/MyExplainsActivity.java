/*
 * Loads the user's explanation list through a presenter and builds one tab page per returned
 * entry. onCreate sets up the toolbar and asks the presenter for the list using the stored token.
 * The presenter replies through showMyComments on this activity, which it receives from
 * createView. That method then creates the pages and links the tabs to the pager.
 */
package com.garviro.main.me.activity.myexplains;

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
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.MyExpliansViewPagerAdapter;
import com.garviro.main.me.entity.CommentListResponse;
import com.garviro.main.me.fragment.myexplains.PassFragment;
import com.garviro.main.me.iview.MyExplainsIView;
import com.garviro.main.me.presenter.MyExplainsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyExplainsActivity extends BaseActivity implements MyExplainsIView {

  private List<Fragment> fragments = new ArrayList<>();

  @Bind(R.id.toolbar_title)
  TextView toolbarTitle;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.mTabLayout)
  TabLayout mTabLayout;
  @Bind(R.id.viewPager)
  ViewPager viewPager;

  /**
   * getPresenter is cast back to MyExplainsPresenter in loadExplains, so this must keep returning
   * that type.
   */
  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * The activity is its own view, so presenter callbacks such as showMyComments land here.
   */
  @Override public BaseView createView() {
    return getView();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar, toolbarTitle, R.string.my_explain);
    loadExplains();
  }

  /**
   * Tabs and pages appear only when the presenter calls showMyComments.
   */
  private void loadExplains() {
    String token = UserPrefs.getToken(this);
    ((MyExplainsPresenter) getPresenter()).loadCommentList(token);
  }

  public MyExplainsPresenter newPresenter() {
    return new MyExplainsPresenter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The page count equals data.size(): four entries give four PassFragments, and an empty list
   * gives no pages. The same data goes to the adapter, which pairs entries with fragments by
   * position.
   */
  @Override public void showMyComments(List<CommentListResponse.DataBean> data) {
    for (int i = 0; i < data.size(); i++) {
      PassFragment passFragment = new PassFragment();
      fragments.add(passFragment);
    }
    MyExpliansViewPagerAdapter adapter =
      new MyExpliansViewPagerAdapter(getSupportFragmentManager(), fragments, data);
    viewPager.setAdapter(adapter);
    // Linked after setAdapter so the tabs are built from the adapter just set.
    mTabLayout.setupWithViewPager(viewPager);
  }

  public MyExplainsIView getView() {
    return this;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_my_explains;
  }
}
