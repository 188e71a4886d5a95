/*
 * Shows the progress of one job application: the recruit's icon, title, location and salary range
 * on top, and a timeline list of delivery states below. onCreate prepares the toolbar and list,
 * reads the stored token, then asks the presenter for data chosen by the intent type. The
 * presenter answers through showInviteDetail, which fills the header and refreshes the list. The
 * activity is itself the view contract it hands back through createView.
 */
package com.garviro.main.me.activity.applyrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.InviteProgressDetailAdapter;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;
import com.garviro.main.me.iview.InviteDetailIView;
import com.garviro.main.me.presenter.InviteDetailPresenter;
import com.garviro.widget.TimeLineDecoration;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends BaseActivity implements InviteDetailIView {

    private InviteProgressDetailAdapter adapter;
    /**
     * The one list instance handed to the adapter; it is refilled in place and never reassigned,
     * so it stays the instance the adapter was given.
     */
    private List<QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean> deliverStates = new ArrayList<>();

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    private int recruitId;
    private int accountId;
    private String intentType;
    private String userToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.invite_detail);
        initRecyclerView();
        // The token is read before loading because every presenter request below sends it.
        userToken = UserPrefs.getToken(this);
        loadInviteDetail();
    }

    /**
     * 获取进度详情
     */
    private void loadInviteDetail() {
        Intent intent = getIntent();
        if (intent != null) {
            intentType = intent.getStringExtra("intent_type");
            // Missing extras leave both ids at -1, which are then sent as the string "-1".
            recruitId = intent.getIntExtra("job_recruitId", -1);
            accountId = intent.getIntExtra("account_Id", -1);
        }
        // A null or empty type loads nothing, and so does any value not matched by a case below.
        if (TextUtils.isEmpty(intentType)) return;

        switch (intentType) {
            // Only the invite query also sends the account id; the interview and employment
            // queries send just the token and recruit id.
            case "SHY:INVITE":
                ((InviteDetailPresenter) getPresenter()).loadInviteStateTree(userToken, String.valueOf(recruitId), String.valueOf(accountId));
                break;

            case "SHY:INTERVIEW":
                ((InviteDetailPresenter) getPresenter()).loadInviteViewTree(userToken, String.valueOf(recruitId));
                break;

            case "SHY:INVITEETRY":
                ((InviteDetailPresenter) getPresenter()).loadInviteEmployInfoTree(userToken, String.valueOf(recruitId));
                break;
        }
    }

    @Override
    public BaseView createView() {
        return getDetailView();
    }

    public InviteDetailPresenter createPresenter() {
        return new InviteDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void showInviteDetail(QueryInviteStateTreeResponse.DataBean dataBean) {

        ImageLoader.displayImageTransformed(this, dataBean.getRecruit().getIcon(),
                R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivHeader);
        tvPost.setText(TextUtils.isEmpty(dataBean.getRecruit().getTitle()) ? "" : dataBean.getRecruit().getTitle());
        setLocationText(dataBean.getRecruit());

        FormatUtils.setRangeText(tvMoney, dataBean.getRecruit().getMinSalary(), dataBean.getRecruit().getMaxSalary());

        // Clearing first replaces the old states instead of appending to them;
        // notifyDataSetChanged then makes the list redraw with the new count.
        deliverStates.clear();
        deliverStates.addAll(dataBean.getUserDeliverStates());
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins city and company with " | ", e.g. city A and company B gives "A | B"; an empty or null
     * company leaves just the city.
     */
    private void setLocationText(QueryInviteStateTreeResponse.DataBean.RecruitBean recruit) {
        String cityName = recruit.getCity();
        String companyName = recruit.getCompany();
        String location = cityName + (TextUtils.isEmpty(companyName) ? "" : (" | " + companyName));
        tvLocation.setText(location);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initRecyclerView() {
        adapter = new InviteProgressDetailAdapter(deliverStates);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setHasFixedSize(true);
        rlv.setNestedScrollingEnabled(false);
        rlv.setItemAnimator(new DefaultItemAnimator());
        TimeLineDecoration timeLineDecoration = new TimeLineDecoration(this)
                .setLineColor(R.color.line_color_ee)
                .setLineWidth(1.0F)
                .setLeftSpace(30)
                .setTopSpace(25)
                .setMiddleMarker(R.mipmap.time_line)
                .setBeginMarker(R.mipmap.time_line)
                .setMarkerSize(4.0F)
                .setEndMarker(R.mipmap.time_line)
                .setItemPositionCallback(new TimeLineDecoration.ItemPositionCallback() {
                    @Override
                    public int getPositionType(int position) {
                        if (position == 0) {  // 获取该条目的类型
                            return 1;
                        } else if (position == (adapter.getItemCount() - 1)) {//说明是最后一个
                            return 2;
                        } else {
                            return 0;
                        }
                    }
                });
        rlv.addItemDecoration(timeLineDecoration);
        rlv.setAdapter(adapter);
    }

    public InviteDetailIView getDetailView() {
        return this;
    }

}
