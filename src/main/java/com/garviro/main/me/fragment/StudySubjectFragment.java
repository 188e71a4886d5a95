/*
 * Lists the user's courses page by page with pull-to-refresh and load-more, loading through
 * SubjectListPresenter.loadMySubjects. onActivityCreated registers on the bus, sets the swipe
 * listeners, builds the adapter and asks for page 1. onLoadMore moves pageNum forward before
 * asking and moves it back when that page does not exist, and onError moves it back after a failed
 * load. showCurriculum stores totalPage and replaces or appends rows, and an UpdateSubjectList bus
 * event reloads from page 1.
 */
package com.garviro.main.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.main.study.adapter.SubjectListAdapter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.garviro.main.study.entity.UpdateSubjectList;
import com.garviro.main.study.iview.SubjectListIView;
import com.garviro.main.study.presenter.SubjectListPresenter;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：学习课程
 */
public class StudySubjectFragment extends BaseFragment implements OnLoadMoreListener,
        OnRefreshListener, SubjectListIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * 课程列表
     */
    private List<QueryCurriculumResponse.DataBean.ResultBean>
            records = new ArrayList<>();
    /**
     * 适配器
     */
    private SubjectListAdapter adapter;
    /**
     * 页码
     */
    private int pageNum = 1;

    /**
     * Filled in initAdapter and sent with every loadSubjects request.
     */
    private String userToken;
    /**
     * 总页数
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        // The same layout as SubjectManagerFragment, which binds the same two view ids.
        return R.layout.fragment_hot_post;
    }

    @Override
    protected void initData() {

    }

    /**
     * loadSubjects casts getPresenter() to SubjectListPresenter, so the two types must match.
     */
    public SubjectListPresenter createPresenter() {
        return new SubjectListPresenter();
    }

    @Override
    public BaseView createView() {
        return getSubjectView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matched by BusManager.getBus().unregister(this) in onDestroyView, so keep the two calls paired.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        // 注册监听事件
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        //初始化适配器
        initAdapter();
        //加载课程
        loadSubjects();

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // userToken and the adapter are set here, so initAdapter must run before the first
        // loadSubjects call.
        userToken = UserPrefs.getToken(context);
        // records is handed to the adapter here; showCurriculum changes that same list and then
        // notifies the adapter.
        adapter = new SubjectListAdapter(records);
        // 取出空页面
        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        // 绑定空页面
        adapter.setEmptyView(view);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    /**
     * 拉动刷新
     */
    @Override
    public void onRefresh() {
        // Page 1 makes showCurriculum clear the old rows before adding new ones.
        this.pageNum = 1;
        this.loadSubjects();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // pageNum moves forward first and is then checked against totalPage. totalPage is 0 until
        // a response arrives, so before that 2 <= 0 fails and pageNum goes back to 1. Example:
        // totalPage 3, pageNum 3 becomes 4, fails, returns to 3 and the toast shows.
        pageNum += 1;
        if (pageNum <= totalPage) {
            loadSubjects();
        } else {
            // Undoing the increment keeps pageNum on the last page actually loaded.
            pageNum -= 1;
            Toast.makeText(context, "没有更多内容了哦！", Toast.LENGTH_SHORT).show();
            // No request is made here, so the load-more indicator is stopped directly.
            swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * 加载课程
     */
    private void loadSubjects() {
        ((SubjectListPresenter) this.getPresenter()).loadMySubjects(
                userToken,
                String.valueOf(pageNum));
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Refresh, the first load and the bus handler all start at pageNum 1, so this guard only
        // steps back after a failed load-more. Example: a failed request for page 4 leaves pageNum
        // at 3, and the next load-more asks for 4 again.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * 显示加载课程
     *
     * @param datas 课程
     */
    @Override
    public void showCurriculum(QueryCurriculumResponse.DataBean datas) {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // Taken from every response, so onLoadMore's bound tracks the latest total.
        totalPage = datas.getTotalPage();
        // Clearing in place keeps the adapter pointing at the same list object.
        if (pageNum == 1) {
            records.clear();
        }
        // getResult() must not be null, because addAll throws on a null collection.
        records.addAll(datas.getResult());
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示板块
     *
     * @param datas 板块
     */
    @Override
    public void showSubjectPlates(List<SubjectPlateResponse.DataBean> datas) {

    }

    /**
     * 更新全部课程
     *
     * @param event 刷新事件
     */
    @Subscribe
    public void refreshSubjectList(UpdateSubjectList event) {
        // Reloads from page 1, so the list is cleared on response.
        pageNum = 1;
        loadSubjects();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops UpdateSubjectList posts from starting loads once the view is
        // torn down.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    /**
     * The fragment is its own view, and createView returns it through this method.
     */
    public SubjectListIView getSubjectView() {
        return this;
    }

}
