/*
 * Shows news grouped into plates as a sectioned list. The list is filled from a presenter request
 * and reloads on an UpdateExplainEntity bus event. onActivityCreated registers on the bus, creates
 * the handler, sets up the adapter over sections and asks for plates. showExplainSections flattens
 * the reply on a worker thread into a separate list. ExplainHandler then swaps that list into
 * sections on the thread that created it, so only that thread ever changes the adapter's data.
 */
package com.garviro.main.study.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplainPlateAdapter;
import com.garviro.main.explain.entity.ExplainBean;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSection;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.main.explain.presenter.ExplainPresenter;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExplainFragment extends BaseFragment implements ExplainIVew {


    @Bind(R.id.rlv)
    RecyclerView rlv;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place, never replaced, so
     * the adapter keeps holding the same object.
     */
    private List<ExplainSection> sections = new ArrayList<>();
    private ExplainPlateAdapter adapter;
    /**
     * Read once in setupRecyclerView and reused by every later loadData call, including reloads
     * triggered from the bus.
     */
    private String userToken;

    /**
     * loadData casts getPresenter() to ExplainPresenter, so this method must keep returning that
     * type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getIView();
    }

    public ExplainIVew getIView() {
        return this;
    }


    public ExplainPresenter newPresenter() {
        return new ExplainPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration is undone in onDestroyView, so bus refreshes only reach a fragment
        // whose view exists.
        BusManager.getBus().register(this);
        // This must happen before loadData, because the worker in buildSections posts to the
        // handler. No Looper is passed, so the handler runs its messages on the looper of the
        // thread that creates it here.
        handler = new ExplainHandler(this);
        // setupRecyclerView also reads userToken, so it must run before loadData sends it.
        setupRecyclerView();
        loadData();
    }

    private void setupRecyclerView() {
        userToken = UserPrefs.getToken(context);
        adapter = new ExplainPlateAdapter(R.layout.item_news_layout,
                R.layout.item_explain_section_title_layout, sections);
        // The adapter shows this view whenever sections is empty: before the first reply, and
        // after a reply that has no plates.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showExplainList(ExplainListResponse.DataBean result) {

    }

    @Override
    public void showExplainSections(final List<ExplainSectionResponse.DataBean> dataBeanList) {
        // Clearing and notifying first removes the old rows at once, before the new ones are
        // ready.
        sections.clear();
        adapter.notifyDataSetChanged();
        // Rows are built off the main thread into a separate list. The handler swaps them into
        // sections and refreshes the adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildSections(dataBeanList);
            }
        }).start();

    }

    /**
     * Each non-null plate gives a header row with its title, id and collect flag, followed by one
     * item row per news entry. For example, plates with 3 and 0 news give 5 rows: header, 3 items,
     * header. Null plates are skipped. An empty input still posts an empty list, which clears the
     * screen.
     */
    private void buildSections(List<ExplainSectionResponse.DataBean> dataBeanList) {
        List<ExplainSection> built = new ArrayList<>();
        if (!dataBeanList.isEmpty()) {

            for (int i = 0; i < dataBeanList.size(); i++) {
                ExplainSectionResponse.DataBean dataBean = dataBeanList.get(i);
                if (dataBean != null) {
                    built.add(new ExplainSection(true, dataBean.getPlateTitle(),
                            dataBean.getPlateId(), dataBean.isHasCollect()));
                    for (int j = 0; j < dataBean.getNewsList().size(); j++) {
                        ExplainSectionResponse.DataBean.NewsListBean historyListBean = dataBean.getNewsList().get(j);
                        // Each entry is copied field by field into a new ExplainBean, so the rows
                        // never hold the response objects themselves.
                        ExplainBean newsBean = new ExplainBean();
                        newsBean.setId(historyListBean.getId());
                        newsBean.setTitle(historyListBean.getTitle());
                        newsBean.setViewNumber(historyListBean.getViewNumber());
                        newsBean.setSummary(historyListBean.getSummary());
                        newsBean.setStateTitle(historyListBean.getStateTitle());
                        newsBean.setCommentNumber(historyListBean.getCommentNumber());
                        newsBean.setGmtCreate(historyListBean.getGmtCreate());
                        newsBean.setState(historyListBean.getState());
                        newsBean.setCover(historyListBean.getCover());
                        built.add(new ExplainSection(newsBean));
                    }
                }
            }
        }

        // Sent once the whole list is built. The handler swaps it into sections.
        handler.obtainMessage(1001, built).sendToTarget();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusManager.getBus().unregister(this);
    }


    /**
     * Sends the token cached at setup time; it is not read again here.
     */
    private void loadData() {
        ((ExplainPresenter) getPresenter()).loadPlates(userToken);
    }

    @Subscribe
    public void refreshExplainList(UpdateExplainEntity entity) {
        loadData();
    }

    /** Refreshes the adapter on the main thread once sections have been built. */
    static class ExplainHandler extends Handler {
        /**
         * Weak, so a message still queued after the fragment is gone neither keeps the fragment
         * alive nor touches it.
         */
        WeakReference<ExplainFragment> fragmentRef;

        public ExplainHandler(ExplainFragment fragment) {
            fragmentRef = new WeakReference<ExplainFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExplainFragment explainFragment = fragmentRef.get();
            if (explainFragment == null) {
                return;
            }
            // 1001 is the code buildSections posts with the built list. The unchecked cast of
            // msg.obj relies on that being the only sender of 1001.
            switch (msg.what) {
                case 1001:
                    explainFragment.sections.clear();
                    explainFragment.sections.addAll((List<ExplainSection>) msg.obj);
                    explainFragment.adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Null until onActivityCreated. The worker thread in buildSections posts to it.
     */
    private ExplainHandler handler;

}
