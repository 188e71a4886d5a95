/*
 * Shows job posts requested with the user's token and status "OPEN", with pull-to-refresh and
 * paged load-more, and swaps the list for a certification prompt unless the cert state is SUCCESS.
 * onActivityCreated reads token, user type and cert state from UserPrefs, builds the views and
 * asks RecruitJobPresenter for page 1; the presenter answers through showRecruitList or showError.
 * An UpdateCerInfoEntity event triggers an account-info request, and showRecruitAccount feeds a
 * cert state back into updateCertState. The fields page and totalPage are shared by onRefresh,
 * onLoadMore, showRecruitList and showError.
 */
package com.garviro.main.post.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.main.me.activity.postjob.RecruitJobActivity;
import com.garviro.main.me.activity.reallyname.AgentCerActivity;
import com.garviro.main.me.activity.reallyname.CompanyCerActivity;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.iview.RecruitJobIView;
import com.garviro.main.me.presenter.RecruitJobPresenter;
import com.garviro.main.post.adapter.AgentComJobAdapter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AgentAndComJobFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RecruitJobIView {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.ll_cer_null)
    LinearLayout llCerNull;
    @Bind(R.id.btn_cer)
    Button btnCer;
    /**
     * The same list instance is handed to the adapter in initViews and is changed in place before
     * each notifyDataSetChanged.
     */
    private List<RecruitSelfPageResponse.DataBean.ResultBean> jobs = new ArrayList<>();
    private AgentComJobAdapter adapter;
    private String userToken;
    /**
     * 1-based page number and a fixed page size of 20, both sent to the presenter as strings.
     */
    private Integer page = 1;
    private Integer pageSize = 20;
    /**
     * Null until the first list response arrives; onLoadMore stops early while it is null.
     */
    private Integer totalPage;
    private String userType;
    //列表为空时显示的添加职位按钮
    private Button addJobButton;
    /**
     * Text and background btn_cer had from the layout, saved so the NOT_APPLY and REJECT cases can
     * undo what the APPLY case sets.
     */
    private CharSequence cerButtonText;
    private Drawable cerButtonBackground;


    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createRecruitJobPresenter();
    }

    @Override
    public BaseView createView() {
        return getRecruitView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_and_agent_job;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setTitleBar(this, tvTitle);
    }

    public RecruitJobPresenter createRecruitJobPresenter() {
        return new RecruitJobPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarHelper.setFragmentStatusBar(this);
        // Registration lets the bus deliver UpdateCerInfoEntity to RefreshCerInfo; onDestroyView
        // undoes it.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        userToken = UserPrefs.getToken(context);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // Must run before the first load, as showRecruitList uses the adapter and addJobButton
        // created there.
        initViews();
        ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, "OPEN", page + "", pageSize + "");
    }

    private void initViews() {
        String certState = UserPrefs.getCerState(context);
        userType = UserPrefs.getUserType(context);
        // userType must be non-null here; any value other than "agent" gets the company image.
        if (userType.equals("agent")) {
            ivNull.setImageResource(R.mipmap.agent_cer_null);
        } else {
            ivNull.setImageResource(R.mipmap.company_cer_null);
        }
        // Captured before updateCertState runs, since the APPLY case overwrites both.
        cerButtonText = btnCer.getText();
        cerButtonBackground = btnCer.getBackground();
        updateCertState(certState);
        adapter = new AgentComJobAdapter(jobs);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_add_new_job_layout, null);
        addJobButton = (Button) emptyView.findViewById(R.id.btn_add);
        addJobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, RecruitJobActivity.class));
            }
        });
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void updateCertState(String certState) {
        // A null certState makes the string switch throw NullPointerException; any unlisted value
        // leaves the views unchanged.
        switch (certState) {
            // Not applied or rejected: hide the list, show the prompt and restore the saved,
            // clickable button.
            case "NOT_APPLY":
            case "REJECT":
                swipeToLoad.setVisibility(View.GONE);
                llCerNull.setVisibility(View.VISIBLE);
                btnCer.setText(cerButtonText);
                btnCer.setBackground(cerButtonBackground);
                btnCer.setClickable(true);
                break;
            // Under review: the button shows in-review text on a gray background and stops taking
            // clicks.
            case "APPLY":
                swipeToLoad.setVisibility(View.GONE);
                llCerNull.setVisibility(View.VISIBLE);
                btnCer.setText("审核中");
                btnCer.setBackground(context.getResources().getDrawable(R.drawable.sms_gray_corner_shape));
                btnCer.setClickable(false);
                break;
            // Certified: show the list and hide the prompt; the button is left as it was.
            case "SUCCESS":
                swipeToLoad.setVisibility(View.VISIBLE);
                llCerNull.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showRecruitList(RecruitSelfPageResponse.DataBean dataBean) {
        // getResult() must be non-null; the add-job button shows only when the returned page is
        // empty.
        if (dataBean.getResult().isEmpty()) {
            addJobButton.setVisibility(View.VISIBLE);
        } else {
            addJobButton.setVisibility(View.GONE);
        }
        // Both spinners are stopped whichever gesture started the request.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // totalPage is taken from every response and bounds load-more in onLoadMore().
        totalPage = dataBean.getTotalPage();
        // Page 1 replaces the list and later pages append: after a refresh the old rows are
        // cleared and up to 20 new ones added, while page 2 adds its rows after them.
        if (page == 1) {
            jobs.clear();
        }
        jobs.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecruitAccount(AccountInfoResponse.DataBean accountInfo) {
        // enterpriseInfo must be non-null; its cert state runs through the same switch as the
        // stored one.
        AccountInfoResponse.DataBean.EnterpriseInfoBean enterpriseInfoBeans = accountInfo.getEnterpriseInfo();
        String certState = enterpriseInfoBeans.getCertState();
        updateCertState(certState);
    }

    /**
     * Requests account info with the token and the stored account id as a string.
     */
    @Subscribe
    public void RefreshCerInfo(UpdateCerInfoEntity event) {
        ((RecruitJobPresenter) getPresenter()).loadAccountInfo(userToken, UserPrefs.getAccountId(context) + "");
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Back to page 1 so showRecruitList clears the list before adding.
        page = 1;
        ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, "OPEN", page + "", pageSize + "");
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // No list response yet, so there is no page count to compare against.
        if (totalPage == null) {
            swipeToLoad.setLoadingMore(false);
            return;
        }
        // Incremented before the check: with totalPage 3, page 2 becomes 3 and is requested, while
        // page 3 becomes 4 and only shows the no-more toast.
        page++;
        if (page <= totalPage) {
            ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, "OPEN", page + "", pageSize + "");
        } else {
            swipeToLoad.setLoadingMore(false);
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Rolls page back only for a failed load-more, so the next pull retries the same page: a
        // failed request for page 3 leaves page at 2.
        if (swipeToLoad.isLoadingMore() && page > 1) {
            page--;
        }
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @OnClick(R.id.btn_cer)
    public void onViewClicked() {
        // Agents certify on the agent screen, enterprises on the company screen.
        Intent intent = new Intent(context, "agent".equals(userType) ? AgentCerActivity.class : CompanyCerActivity.class);
        // The user type travels to the certification screen under key "cer_company_or_agent".
        intent.putExtra("cer_company_or_agent", userType);
        context.startActivity(intent);
    }

    /**
     * Returns this fragment as the view that createView returns.
     */
    public RecruitJobIView getRecruitView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
