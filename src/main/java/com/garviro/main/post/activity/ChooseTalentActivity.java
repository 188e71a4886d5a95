/*
 * Shows candidate talents for one job, filtered by education, experience and a search keyword, and
 * invites the talents the user checks. onCreate reads the job id, job type and recommend flag from
 * the intent, then setUpViews asks the presenter for the filter options and the first page.
 * Results come back through showEdus, showExps and showTalents, and failures come back through
 * showError. The filter codes, keyword and pageNo are shared fields that loadTalents reads on
 * every refresh or load-more. Confirm sends the checked account ids to inviteTalent; on success
 * one IM message goes to each checked talent, and once every message is sent the handler posts
 * UpdateJobDetailEntity and closes the screen.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.adapter.SearchTalentAdapter;
import com.garviro.main.me.adapter.TalentChooseAdapter;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.post.entity.ResumeConditionSearchRes;
import com.garviro.main.post.entity.UpdateJobDetailEntity;
import com.garviro.main.post.iview.ChooseTalentIView;
import com.garviro.main.post.presenter.ChooseTalentPresenter;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.rongim.entity.To;
import com.garviro.widget.popup.EdusDropPopup;
import com.garviro.widget.popup.ExpsDropPopup;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for the text, editor, swipe, adapter, presenter, IM and
 * picker callbacks, so they all read and write the same fields.
 */
public class ChooseTalentActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, OnLoadMoreListener, OnRefreshListener, SearchTalentAdapter.OnChooseListener, ChooseTalentIView, MessageSender.SendCallback, EdusDropPopup.EdusItemListener, ExpsDropPopup.ExpsItemListener {

    @Bind(R.id.line)
    View line;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.tv_exp)
    TextView tvExp;
    @Bind(R.id.tv_edu)
    TextView tvEdu;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private TalentChooseAdapter chooseAdapter;
    /**
     * The adapter is built with this list, and showTalents clears and appends to it in place
     * rather than assigning a new list.
     */
    private List<ResumeConditionSearchRes.DataBean.ResultBean> talents = new ArrayList<>();
    /**
     * submitInvites counts the checked rows here, and onMessageSent compares sentCount against it
     * to decide when every invite has gone out.
     */
    private int selectedCount = 0;
    private int sentCount = 0;
    private int recruitId;
    private int jobType;
    private List<TextView> tabViews = new ArrayList<>();
    private String keyword = "";
    /**
     * The page number starts at 1; refresh, a filter change, a search and the bus event all reset
     * it to 1.
     */
    private int pageNo = 1;
    /**
     * A code of 0 is sent when the user has not picked an experience or education filter.
     */
    private int expCode = 0;
    private int eduCode = 0;
    private ExpsDropPopup expPicker;
    private EdusDropPopup eduPicker;
    /**
     * This is an index into tabViews, where 0 is education, 1 is experience and -1 means no tab is
     * highlighted.
     */
    private int selectedTab = -1;
    private String userToken;
    private boolean recommendType = false;
    private int totalPage;
    /**
     * The handler holds the activity only weakly, so a pending message does not keep a finished
     * activity alive.
     */
    private WeakHandler handler = new WeakHandler(this);

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getChooseTalentView();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_choose_talent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
        userToken = UserPrefs.getToken(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave recruitId and jobType at -1 and recommendType false.
            recruitId = intent.getIntExtra("job_recruitId", -1);
            jobType = intent.getIntExtra("job_type", -1);
            recommendType = intent.getBooleanExtra("recommend_type", false);
        }
        // In recommend mode the bottom bar with cancel and confirm is hidden, so no invites can be
        // submitted.
        llBottom.setVisibility(recommendType ? View.GONE : View.VISIBLE);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        edt.setOnEditorActionListener(this);
        edt.addTextChangedListener(this);
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setUpViews() {
        // The insertion order fixes index 0 to education and index 1 to experience, matching
        // selectTab(0) and selectTab(1).
        tabViews.add(tvEdu);
        tabViews.add(tvExp);

        chooseAdapter = new TalentChooseAdapter(talents, recruitId, recommendType);
        chooseAdapter.setOnchooseListener(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        chooseAdapter.setEmptyView(emptyView);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(chooseAdapter);
        ((ChooseTalentPresenter) getPresenter()).loadExps(userToken, "true");
        ((ChooseTalentPresenter) getPresenter()).loadEdus(userToken, "true");
        // The first page is requested at the same time as the picker options, so the list can
        // arrive before the pickers exist.
        loadTalents();
    }

    private void loadTalents() {
        // Recommend mode sends one JSON body to the condition search; otherwise every filter is
        // passed to loadChooseTalent as a separate string.
        if (recommendType) {
            String parameter = buildRequestJson();
            ((ChooseTalentPresenter) getPresenter()).loadResumeConditionSearch(userToken, parameter);
        } else {
            ((ChooseTalentPresenter) getPresenter()).loadChooseTalent(userToken, String.valueOf(recruitId), String.valueOf(jobType), keyword, String.valueOf(eduCode), String.valueOf(expCode), String.valueOf(pageNo));
        }
    }

    /**
     * Page size is fixed at 20, and recruitTypeId is a one-element array. For example, pageNo 1
     * and jobType 3 with default filters gives
     * {"pageNo":1,"pageSize":20,"recruitId":…,"keyword":"","edu":0,"exp":0,"recruitTypeId":[3]}.
     */
    private String buildRequestJson() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("pageNo", pageNo);
            parameter.put("pageSize", 20);
            parameter.put("recruitId", recruitId);
            parameter.put("keyword", keyword);
            parameter.put("edu", eduCode);
            parameter.put("exp", expCode);
            JSONArray array = new JSONArray();
            array.put(jobType);
            parameter.put("recruitTypeId", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameter.toString();
    }


    public ChooseTalentPresenter newPresenter() {
        return new ChooseTalentPresenter();
    }

    @Override
    public void onChoose(Integer position, boolean isChecked) {

    }

    @Override
    public void onInviteSuccess() {
        // The toast is shown first, then a new thread sends the IM invites so the loop over
        // senders does not run on the calling thread.
        Toast.makeText(context, "推荐人才成功！", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendInvites();
            }
        }).start();
    }

    @Override
    public void showEdus(List<EdusResponse.DataBean> edus) {
        // The picker exists only after the options arrive; until then a tap on the education row
        // only highlights the tab.
        eduPicker = new EdusDropPopup(this, edus);
        eduPicker.setOnEdusItemListener(this);
    }

    @Override
    public void showExps(List<EdusResponse.DataBean> exps) {
        expPicker = new ExpsDropPopup(this, exps);
        expPicker.setOnExpsItemListener(this);
    }

    /**
     * One sender is created per checked row, and each success comes back through onMessageSent. The
     * number of senders matches the selectedCount computed in submitInvites only if no check box
     * changes in between.
     */
    private void sendInvites() {
        // The loop reads the current check state of talents, which may differ from the state that
        // submitInvites counted.
        for (int i = 0; i < talents.size(); i++) {
            if (talents.get(i).isChecked()) {
                MessageSender sender = new MessageSender();
                sender.setListener(this);
                sender.send(this, "SHY:INVITE", new To(talents.get(i).getAccountId(), talents.get(i).getIcon(), talents.get(i).getTitle()), "邀请投递简历", recruitId);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_edus, R.id.rl_exps, R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_edus:
                selectTab(0);
                // The picker is null until showEdus has run, so the check skips showing it before
                // the options load.
                if (eduPicker != null) {
                    eduPicker.showPopupWindow(line);
                }
                break;
            case R.id.rl_exps:
                selectTab(1);
                if (expPicker != null) {
                    expPicker.showPopupWindow(line);
                }
                break;
            case R.id.tv_cancle:
                this.finish();
                break;
            case R.id.tv_confirm:
                submitInvites();
                break;
        }
    }

    private void selectTab(int t) {
        // Tapping the tab that is already selected changes nothing; otherwise the old tab is
        // unhighlighted before the new one is highlighted.
        if (selectedTab == t)
            return;
        if (selectedTab != -1)
            tabViews.get(selectedTab).setSelected(false);
        tabViews.get(t).setSelected(true);
        selectedTab = t;
    }

    private void submitInvites() {
        JSONObject parameter = new JSONObject();
        JSONArray array = new JSONArray();
        // The counter is reset on each submit so it reflects only this submission's checked rows.
        selectedCount = 0;
        try {
            parameter.put("recruitId", recruitId);
            for (int i = 0; i < talents.size(); i++) {
                if (talents.get(i).isChecked()) {
                    selectedCount++;
                    array.put(talents.get(i).getAccountId());
                }
            }
            parameter.put("accountIds", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With nothing checked, a toast is shown and no request is made.
        if (array.length() == 0) {
            Toast.makeText(context, "请选择人才！", Toast.LENGTH_SHORT).show();
            return;
        }
        String json = parameter.toString();
        ((ChooseTalentPresenter) getPresenter()).inviteTalent(userToken, json);
    }

    @Override
    public void onMessageSent(Message message) {
        sentCount++;
        // Only successful sends increase sentCount, and onMessageFailed does nothing, so the
        // screen closes only when every checked talent's message has succeeded.
        if (sentCount == selectedCount) {
            Logger.log("====sendCustomMsgSuccess=====");
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onMessageFailed(Message message, RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit updates keyword but does not reload the list; the new keyword is used on the
        // next search, filter change or refresh.
        keyword = edt.getText().toString().trim();
    }

    @Override
    public void onEduSelected(EdusResponse.DataBean bean) {
        // Picking an education option stores its code, shows its label on the tab, closes the
        // picker and reloads from page 1.
        eduCode = bean.getCode();
        tvEdu.setText(bean.getValue());
        eduPicker.dismiss();
        onRefresh();
    }

    @Override
    public void onDismissed() {
        // Closing either picker unhighlights both tabs and resets the selection to none.
        selectedTab = -1;
        for (int i = 0; i < tabViews.size(); i++)
            tabViews.get(i).setSelected(false);
    }

    @Override
    public void onItemSelected(EdusResponse.DataBean bean) {
        // This callback comes from the experience picker; like education, it stores the code,
        // shows the label and reloads page 1.
        expCode = bean.getCode();
        tvExp.setText(bean.getValue());
        expPicker.dismiss();
        onRefresh();

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        keyword = textView.getText().toString().trim();
        // An empty keyword shows a toast and returns true, which consumes the editor action
        // without searching.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
            return true;
        }
        KeyboardUtils.hideKeyboard(this);
        onRefresh();
        // Returning false after starting the search lets the editor's default action handling
        // still run.
        return false;
    }

    public ChooseTalentIView getChooseTalentView() {
        return this;
    }

    @Override
    public void showTalents(ResumeConditionSearchRes.DataBean data) {
        stopRefreshing();
        // totalPage is kept as the upper bound that onLoadMore checks before it requests another
        // page.
        totalPage = data.getTotalPage();
        // Page 1 replaces the list, and any later page is appended to it.
        if (pageNo == 1)
            talents.clear();
        talents.addAll(data.getResult());
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the check. For example, with totalPage 3 and pageNo 3, it
        // becomes 4, which is greater than 3, so no request is made and it steps back to 3.
        pageNo++;
        if (pageNo <= totalPage)
            loadTalents();
        else {
            pageNo--;
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            stopRefreshing();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadTalents();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // A failed load-more steps the page back; invite, exps and edus failures land here too.
        if (swipeToLoad.isLoadingMore() && pageNo > 1)
            pageNo--;
        stopRefreshing();
    }

    /**
     * Both indicators are cleared, because this method does not know whether a refresh or a
     * load-more was running.
     */
    private void stopRefreshing() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Subscribe
    public void refreshResumeList(UpdateTalentsListEntity entity) {
        pageNo = 1;
        loadTalents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sentCount = 0;
        selectedCount = 0;
        // Unregistering matches the register in onCreate, so the bus stops delivering events to
        // this activity.
        BusManager.getBus().unregister(this);
    }

    /**
     * Making the class static with a weak reference means a queued message holds no strong link to
     * the activity.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<ChooseTalentActivity> activityRef;

        WeakHandler(ChooseTalentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChooseTalentActivity activity = activityRef.get();
            switch (msg.what) {
                // every invite message has been sent: refresh the job detail and close
                case 1001:
                    // The job-detail update is posted even if the activity has already been
                    // collected; finish is called only if the activity is still reachable.
                    BusManager.getBus().post(new UpdateJobDetailEntity());
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
            }
        }
    }
}
