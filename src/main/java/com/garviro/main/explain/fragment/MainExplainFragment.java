package com.garviro.main.explain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplainPlateAdapter;
import com.garviro.main.explain.entity.ExplainBean;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSection;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.main.explain.presenter.ExplainPresenter;
import com.garviro.main.message.activity.ChatListActivity;
import com.garviro.main.message.entity.UpdateUnreadChatMessage;
import com.garviro.main.study.activity.SearchStudyActivity;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.vise.xsnow.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页中的解读fragment
 *
 */

public class MainExplainFragment extends BaseFragment implements ExplainIVew {

    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.red_view)
    TextView redView;

    /**
     * 科目列表
     */
    private List<ExplainSection> sections = new ArrayList<>();
    private String userToken;
    private ExplainPlateAdapter plateAdapter;
    private WeakFragmentHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_explain;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return newView();
    }

    public ExplainPresenter newPresenter() {
        return new ExplainPresenter();
    }

    public ExplainIVew newView() {
        return this;
    }

    @Override
    protected void initData() {
        getUnreadChatMsgCount(new UpdateUnreadChatMessage());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
    }

    /**
     * 设置title
     */
    private void setTitleBar() {
        ImmersionBar.setTitleBar(getActivity(), viewTitle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        applyStatusBarFont();
    }

    /**
     * 修改状态栏字体的颜色
     */
    private void applyStatusBarFont() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        com.vise.xsnow.event.BusManager.getBus().register(this);
        applyStatusBarFont();
        handler = new WeakFragmentHandler(this);
        initViews();
        requestPlates();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        userToken = UserPrefs.getToken(context);
        plateAdapter = new ExplainPlateAdapter(R.layout.item_news_layout, R.layout.item_explain_section_title_layout, sections);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        plateAdapter.setEmptyView(emptyView);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(plateAdapter);
    }

    /**
     * 请求plates数据
     */
    private void requestPlates() {
        ((ExplainPresenter) getPresenter()).loadPlates(userToken);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_msg, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(context, SearchStudyActivity.class);
                intent.putExtra("intent_type", "解读");
                context.startActivity(intent);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(context, ChatListActivity.class));
                break;
        }
    }

    @Override
    public void showExplainList(ExplainListResponse.DataBean data) {

    }

    /**
     * 展示科目数据
     */
    @Override
    public void showExplainSections(final List<ExplainSectionResponse.DataBean> plates) {
        sections.clear();
        plateAdapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildSections(plates);
            }
        }).start();
    }

    /**
     * 区别section数据和item数据
     */
    private void buildSections(List<ExplainSectionResponse.DataBean> plates) {
        if (plates.isEmpty()) return;
        List<ExplainSection> built = new ArrayList<>();
        for (int i = 0; i < plates.size(); i++) {
            ExplainSectionResponse.DataBean data = plates.get(i);
            if (data != null) {
                built.add(new ExplainSection(true, data.getPlateTitle(), data.getPlateId(), data.isHasCollect()));
                for (int j = 0; j < data.getNewsList().size(); j++) {
                    ExplainSectionResponse.DataBean.NewsListBean bean = data.getNewsList().get(j);
                    ExplainBean explainBean = new ExplainBean();
                    explainBean.setId(bean.getId());
                    explainBean.setTitle(bean.getTitle());
                    explainBean.setViewNumber(bean.getViewNumber());
                    explainBean.setSummary(bean.getSummary());
                    explainBean.setStateTitle(bean.getStateTitle());
                    explainBean.setCommentNumber(bean.getCommentNumber());
                    explainBean.setGmtCreate(bean.getGmtCreate());
                    explainBean.setState(bean.getState());
                    explainBean.setCover(bean.getCover());
                    built.add(new ExplainSection(explainBean));
                }
            }
        }
        handler.obtainMessage(1001, built).sendToTarget();
    }

    @Subscribe
    public void refreshExplainList(UpdateExplainEntity entity) {
        requestPlates();
    }

    /**
     * 获取未读消息的数量
     */
    @Subscribe
    public void getUnreadChatMsgCount(UpdateUnreadChatMessage updateUnreadChatMessage) {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer != null) {
                    redView.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    static class WeakFragmentHandler extends Handler {
        WeakReference<MainExplainFragment> fragmentRef;

        public WeakFragmentHandler(MainExplainFragment frag) {
            fragmentRef = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainExplainFragment frag = fragmentRef.get();
            if (frag == null) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    frag.sections.clear();
                    frag.sections.addAll((List<ExplainSection>) msg.obj);
                    frag.plateAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }
}
