/*
 * Builds the study home screen from two stacked lists, one for course plates and one for news
 * plates. initData builds both adapters over lists the fragment owns. It then starts two loads:
 * NewsPresenter comes from the base class, and SubjectListPresenter is attached by hand. Each load
 * calls back into showSubjectPlates or showPlates. Those methods flatten each plate into one
 * header row followed by its item rows, then refresh the matching adapter.
 */
package com.garviro.main.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.main.study.activity.SearchStudyActivity;
import com.garviro.main.study.adapter.NewsPlateAdapter;
import com.garviro.main.study.adapter.SubjectPlateAdapter;
import com.garviro.main.study.entity.NewsBean;
import com.garviro.main.study.entity.NewsPlateResponse;
import com.garviro.main.study.entity.NewsSection;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectBean;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.garviro.main.study.entity.SubjectSection;
import com.garviro.main.study.iview.NewsFragmentIView;
import com.garviro.main.study.iview.SubjectListIView;
import com.garviro.main.study.presenter.NewsPresenter;
import com.garviro.main.study.presenter.SubjectListPresenter;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习首页: the course plates and the news plates, each plate a header row followed by its rows.
 * Headers open the whole plate; the two search entries open the course or news search.
 */
public class NewsFragment extends BaseFragment<NewsFragmentIView, NewsPresenter>
        implements NewsFragmentIView, SubjectListIView {

    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.rlv_subject)
    RecyclerView rlvSubject;
    @Bind(R.id.rlv)
    RecyclerView rlv;

    /**
     * Each adapter keeps a reference to its list. The show methods clear and refill these lists in
     * place, so they must never be replaced by new list objects.
     */
    private List<SubjectSection> subjectSections = new ArrayList<>();
    private List<NewsSection> newsSections = new ArrayList<>();
    private SubjectPlateAdapter subjectAdapter;
    private NewsPlateAdapter newsAdapter;
    /**
     * The course plates come from their own presenter, attached to this view beside NewsPresenter.
     */
    private SubjectListPresenter subjectListPresenter;
    /**
     * The token is read once in initData and passed to both loads. A token that changes later is
     * not picked up until initData runs again.
     */
    private String userToken;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected NewsFragmentIView createView() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, because llTitle must already be bound when it is
        // used.
        StatusBarHelper.setTitleBar(this, llTitle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onActivityCreated runs only once per creation, so the status bar is set again each time
        // a show/hide switch makes this fragment visible or hidden.
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    protected void initData() {
        userToken = UserPrefs.getToken(context);
        // The two layout ids are the row layout and the header layout. Both adapters share the
        // same header layout.
        subjectAdapter = new SubjectPlateAdapter(R.layout.item_subject_layout,
                R.layout.item_explain_section_title_layout, subjectSections);
        rlvSubject.setLayoutManager(new LinearLayoutManager(context));
        rlvSubject.setNestedScrollingEnabled(false);
        rlvSubject.setAdapter(subjectAdapter);
        newsAdapter = new NewsPlateAdapter(R.layout.item_news_layout,
                R.layout.item_explain_section_title_layout, newsSections);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setNestedScrollingEnabled(false);
        rlv.setAdapter(newsAdapter);

        // The fragment is both view types. createView gives NewsFragmentIView to the base
        // presenter, and this line attaches SubjectListIView to the second presenter.
        // onDestroyView detaches it again.
        subjectListPresenter = new SubjectListPresenter();
        subjectListPresenter.attachView(this);
        subjectListPresenter.loadSubjectPlates(userToken, "");
        getPresenter().loadNewsPlate(userToken, "");
    }

    @Override
    public void showSubjectPlates(List<SubjectPlateResponse.DataBean> plates) {
        // Example: plates A (two courses) and B (one course) become five rows: header A, course,
        // course, header B, course. The list is cleared first, so repeated calls do not add rows
        // twice.
        subjectSections.clear();
        for (SubjectPlateResponse.DataBean plate : plates) {
            // The header row carries the plate id and title, so tapping a header can open that
            // whole plate.
            subjectSections.add(new SubjectSection(true, plate.getPlateTitle(), plate.getPlateId()));
            for (SubjectBean subject : plate.getCurriculumList()) {
                subjectSections.add(new SubjectSection(subject));
            }
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCurriculum(QueryCurriculumResponse.DataBean response) {

    }

    @Override
    public void showPlates(List<NewsPlateResponse.DataBean> plates) {
        // News plates are flattened the same way, with headers and NewsBean rows, into the list
        // that newsAdapter holds.
        newsSections.clear();
        for (NewsPlateResponse.DataBean plate : plates) {
            newsSections.add(new NewsSection(true, plate.getPlateTitle(), plate.getPlateId()));
            for (NewsBean news : plate.getNewsList()) {
                newsSections.add(new NewsSection(news));
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search_subject, R.id.tv_search_news})
    public void onViewClicked(View view) {
        Intent intent = new Intent(context, SearchStudyActivity.class);
        // The tapped id picks the "intent_type" extra: "课程" for the course search and "新闻" for the
        // news search. SearchStudyActivity starts in either case.
        switch (view.getId()) {
            case R.id.tv_search_subject:
                intent.putExtra("intent_type", "课程");
                break;
            case R.id.tv_search_news:
                intent.putExtra("intent_type", "新闻");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attachView in initData, so the subject presenter keeps no link to a view
        // that has been destroyed.
        subjectListPresenter.detachView();
    }
}
