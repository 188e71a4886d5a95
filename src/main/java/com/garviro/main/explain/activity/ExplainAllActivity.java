/*
 * Shows all explanations for one news item as a paged list with pull-to-refresh and load-more. The
 * news id, title and count come from the launching intent. Each request goes through the presenter
 * with the token, currentPage and newsId, and the answer arrives in showExplainList or showError.
 * currentPage and totalPage decide whether another page is fetched, whether results replace or
 * extend explainList, and how a failed load is rolled back.
 */
package com.garviro.main.explain.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.DensityUtil;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.AllExplainAdapter;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.main.explain.presenter.ExplainPresenter;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ExplainAllActivity extends BaseActivity<ExplainIVew, ExplainPresenter>
		implements ExplainIVew, OnLoadMoreListener, OnRefreshListener {

	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_count)
	TextView tvCount;
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipeToLoad)
	SwipeToLoadLayout swipeToLoad;
	@Bind(R.id.tv_explain)
	TextView tvExplain;

	private String userToken;
	private int newsId;
	private String newsTitle;
	private int explainCount;
	private AllExplainAdapter adapter;
	/**
	 * The adapter holds this same list instance, so it must be changed in place, never reassigned,
	 * for notifyDataSetChanged to show new rows.
	 */
	private List<ExplainListResponse.DataBean.ResultBean> explainList = new ArrayList<>();
	private int totalPage;
	private int currentPage = 1;

	@Override
	public ExplainIVew createView() {
		return this;
	}

	@Override
	public ExplainPresenter createPresenter() {
		return new ExplainPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_explain_all;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//init toolbar
		this.initToolbar(toolbar, toolbarTitle, R.string.all_explain);
		swipeToLoad.setOnRefreshListener(this);
		swipeToLoad.setOnLoadMoreListener(this);
		// The token is read once and reused for every page; loadIntentExtras must run before
		// loadExplainList because it sets newsId and the adapter.
		userToken = UserPrefs.getToken(this);
		// Paired with the BusManager.getBus().unregister(this) call in onDestroy.
		com.vise.xsnow.event.BusManager.getBus().register(this);
		// load intent extras
		loadIntentExtras();
		// load news explain list
		loadExplainList();
	}

	@OnClick(R.id.tv_explain)
	public void onViewClicked() {
		showExplainDialog();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else return super.onOptionsItemSelected(item);
	}

	private void loadIntentExtras() {
		final Intent intent = getIntent();
		if (intent != null) {
			// Missing extras leave newsId at -1 and the count at 0, and the request is still sent
			// with that id.
			newsId = intent.getIntExtra("newsId", -1);
			newsTitle = intent.getStringExtra("news_title");
			explainCount = intent.getIntExtra("news_explain_count", 0);
		}
		tvCount.setText(String.valueOf(explainCount) + "条解读");
		tvTitle.setText(newsTitle);
		// Accounts of type user never see the explain button; every other type does.
		if (UserPrefs.getUserType(this).equals("user")) {
			tvExplain.setVisibility(View.GONE);
		} else {
			tvExplain.setVisibility(View.VISIBLE);
		}

		//init explain list
		adapter = new AllExplainAdapter(explainList);
		// The adapter shows this view while explainList is empty, for example before the first
		// page arrives.
		View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
		adapter.setEmptyView(emptyView);
		swipeTarget.setLayoutManager(new LinearLayoutManager(this));
		swipeTarget.setAdapter(adapter);
	}

	@Override
	public void showExplainList(ExplainListResponse.DataBean data) {
		swipeToLoad.setRefreshing(false);
		swipeToLoad.setLoadingMore(false);

		totalPage = data.getTotalPage();
		// Page 1 replaces the list so that a refresh or a bus event does not duplicate rows; later
		// pages are appended.
		if (currentPage == 1)
			explainList.clear();
		explainList.addAll(data.getResult());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showExplainSections(List<ExplainSectionResponse.DataBean> data) {

	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		loadExplainList();
	}

	private void loadExplainList() {
		getPresenter().loadAllExplains(userToken, String.valueOf(currentPage), String.valueOf(newsId));
	}

	@Override
	public void onLoadMore() {
		// currentPage is advanced only when a request is made; a failed load-more steps it back.
		// totalPage is 0 until the first response arrives.
		if (currentPage < totalPage) {
			// Example: after a response with totalPage 3, currentPage goes from 1 to 2 and page 2
			// is requested; at 3 the else branch shows the no-more toast.
			currentPage++;
			loadExplainList();
		} else {
			Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
			// No response will arrive to stop the footer spinner, so it is stopped here.
			swipeToLoad.setLoadingMore(false);
		}
	}

	@Override
	public void showError(int type, String msg) {
		super.showError(type, msg);
		// Only a failed load-more is rolled back: if page 2 fails, currentPage returns to 1, so
		// the next load-more asks for page 2 again.
		if (swipeToLoad.isLoadingMore() && currentPage > 1)
			currentPage--;
		swipeToLoad.setLoadingMore(false);
		swipeToLoad.setRefreshing(false);
	}

	@Subscribe
	public void refreshExplainList(UpdateExplainEntity entity) {
		// Any update event drops the loaded pages and fetches again from page 1.
		currentPage = 1;
		loadExplainList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.vise.xsnow.event.BusManager.getBus().unregister(this);
	}

	private void showExplainDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View mView = LayoutInflater.from(this).inflate(R.layout.dialog_explain_layout, null);
		final Button btnConfirm = (Button) mView.findViewById(R.id.btn_confirm);
		builder.setView(mView);
		final AlertDialog dialog = builder.create();
		/* 重点  去掉Dialog默认的padding */
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The confirm button only closes the dialog.
				dialog.dismiss();
			}
		});
		dialog.show();
		/* 重点，重新设置dialog宽度 */
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Set after show() so that the 260 dp width, converted to pixels for this screen, replaces
		// the size the window was shown with.
		params.width = DensityUtil.dp2px(this, 260.0F);
		dialog.getWindow().setAttributes(params);
	}
}
