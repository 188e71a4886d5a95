/*
 * Shows a paged list of job search results with a keyword box and four dropdown filters for
 * location, company, industry and requirements. onCreate wires the views, asks the presenter for
 * the filter conditions and at once sends a first search built from the launching intent and the
 * saved city. The presenter later calls back into showConditions, which builds the dropdowns, and
 * into showResults or onError. Each dropdown callback only stores its choice in the filter fields,
 * and requestSearch packs all of them plus pageNo into one JSON body. Filters therefore take
 * effect on the next keyword search, refresh or load-more.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.MainActivity;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.adapter.SearchJobResultAdapter;
import com.garviro.main.post.iview.SearchIView;
import com.garviro.main.post.presenter.SearchResultPresenter;
import com.garviro.widget.popup.CompanyMenuPopup;
import com.garviro.widget.popup.IndustryMenuPopup;
import com.garviro.widget.popup.LocationPopup;
import com.garviro.widget.popup.RequirePopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener, OnLoadMoreListener,
        OnRefreshListener, SearchIView, CompanyMenuPopup.CompanyMenuListener, IndustryMenuPopup.IndustryConfirmListener,
        LocationPopup.LocationConfirmListener,
        RequirePopup.RequireConfirmListener{

    @Bind(R.id.edtSearch)
    EditText edtSearch;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_require)
    TextView tvRequire;
    @Bind(R.id.rl_drop)
    RelativeLayout rlDrop;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.btn_location)
    Button btnLocation;

    /**
     * These stay null until showConditions runs, so tab clicks in onViewClicked do nothing before
     * the conditions arrive.
     */
    private LocationPopup locationDropdown;
    private CompanyMenuPopup companyDropdown;
    private IndustryMenuPopup industryDropdown;
    private RequirePopup requireDropdown;

    private String token;
    /**
     * showConditions fills these lists and passes them to the popups. It clears and refills them
     * in place rather than replacing them.
     */
    private List<ConditionResponse.DataBean.ProvincesBean> provinces = new ArrayList<>();
    private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
    private List<ConditionResponse.DataBean.NaturesBean> natures = new ArrayList<>();
    private List<ConditionResponse.DataBean.ScalesBean> scales = new ArrayList<>();
    private List<ConditionResponse.DataBean.EduBean> educations = new ArrayList<>();
    private List<ConditionResponse.DataBean.ExpBean> experiences = new ArrayList<>();
    private List<ConditionResponse.DataBean.SalaryBean> salaries = new ArrayList<>();
    /**
     * This is the backing list handed to resultAdapter. showResults changes it in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private List<RecruitSelfPageResponse.DataBean.ResultBean> searchResults = new ArrayList<>();

    private List<TextView> filterTabs = new ArrayList<>();
    /**
     * Index into filterTabs of the highlighted tab, or -1 when no tab is highlighted.
     */
    private int selectedTabIndex = -1;


    /**
     * totalPage comes from the latest result page and bounds onLoadMore; it stays 0 until the
     * first results arrive. pageNo is the page the next request asks for, starting at 1.
     */
    private int totalPage;
    private int pageNo = 1;
    private String keyword;
    private String city;
    private String district;
    /**
     * These filter values are sent by requestSearch, where a null leaves the filter out of the
     * request.
     */
    private Integer natureCode;
    private Integer scaleCode;
    private Integer eduCode;
    private Integer expCode;
    private String subIndustry;
    private String mainIndustry;
    private Integer minSalary;
    private Integer maxSalary;

    private SearchJobResultAdapter resultAdapter;

    /**
     * Read from the launching intent, it decides whether going back rebuilds the main screen or
     * just finishes.
     */
    private boolean fromMap = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on entry even when the search box is prefilled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        edtSearch.setOnEditorActionListener(this);

        token = UserPrefs.getToken(this);

        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);

        // The tabs and the recycler must be ready before loadIntentParams, because its search can
        // return into showResults, which needs resultAdapter.
        initTabs();

        initRecycler();

        ((SearchResultPresenter) getPresenter()).loadConditions(token);

        // The conditions request above and this search are sent without waiting for each other, so
        // results can arrive before the dropdowns exist.
        loadIntentParams();
    }

    private void loadIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("from_search_job_content");
            fromMap = intent.getBooleanExtra("from_map", false);
            // A non-empty keyword is copied into the box with the cursor at its end. A missing one
            // leaves keyword null, and the first search runs without it.
            if (!TextUtils.isEmpty(keyword)) {
                edtSearch.setText(keyword);
                edtSearch.setSelection(keyword.length());
            }
        }

        // The saved current city wins, and when none is saved a fixed default city is used.
        // district stays null until a location is confirmed.
        if (!TextUtils.isEmpty(UserPrefs.getCurrentCity(this))) {
            city = UserPrefs.getCurrentCity(this);
        } else {
            city = "西安市";
        }

        tvLocation.setText(city);

        requestSearch();
    }

    private void initTabs() {
        // selectTab and onDismissed depend on this list holding all four tab labels.
        filterTabs.add(tvLocation);
        filterTabs.add(tvCompany);
        filterTabs.add(tvIndustry);
        filterTabs.add(tvRequire);
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    private void initRecycler() {

        resultAdapter = new SearchJobResultAdapter(searchResults);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        resultAdapter.setEmptyView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(resultAdapter);

        resultAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_location, R.id.ll_company, R.id.ll_industry, R.id.ll_require, R.id.btn_location})
    public void onViewClicked(View view) {
        // 下标对应 filterTabs 中的顺序
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_search:
                break;
            case R.id.ll_location:
                // Each dropdown opens anchored to rlDrop and highlights its tab. Before
                // showConditions builds the popups, the click is ignored.
                if (locationDropdown != null) {
                    selectTab(0);
                    locationDropdown.showPopupWindow(rlDrop);
                }
                break;
            case R.id.ll_company:
                if (companyDropdown != null) {
                    selectTab(1);
                    companyDropdown.showPopupWindow(rlDrop);
                }
                break;
            case R.id.ll_industry:
                if (industryDropdown != null) {
                    selectTab(2);
                    industryDropdown.showPopupWindow(rlDrop);
                }
                break;
            case R.id.ll_require:
                if (requireDropdown != null) {
                    selectTab(3);
                    requireDropdown.showPopupWindow(rlDrop);
                }
                break;
            case R.id.btn_location:
                startActivity(new Intent(this, MapSearchActivity.class));
                break;
        }
    }

    private void goBack() {
        // When the screen was opened from the map, the task is rebuilt around MainActivity.
        // Otherwise the activity simply closes.
        if (fromMap) {
            returnToMain();
        } else {
            finish();
        }
    }

    private void returnToMain() {
        // 启动MainActivity，并清空原有任务栈
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);

        // 关闭当前Activity
        finish();
    }

    private void selectTab(int tabIndex) {
        // Reselecting the current tab does nothing. Otherwise the old highlight is cleared first,
        // so at most one tab is selected. For example, with 1 selected and a click on 3, tab 1
        // turns off, tab 3 turns on and the index becomes 3.
        if (selectedTabIndex == tabIndex)
            return;
        if (selectedTabIndex != -1) {
            filterTabs.get(selectedTabIndex).setSelected(false);
        }
        filterTabs.get(tabIndex).setSelected(true);
        selectedTabIndex = tabIndex;
    }

    @Override
    public void onIndustryConfirmed(ConditionResponse.DataBean.IndustriesBean mainIndustry, ConditionResponse.DataBean.IndustriesBean.SubsBean subIndustry) {
        // Industry titles are stored, not codes; a null argument clears that filter. The filter
        // applies only on the next requestSearch.
        this.mainIndustry = mainIndustry == null ? null : mainIndustry.getTitle();
        this.subIndustry = subIndustry == null ? null : subIndustry.getTitle();

        industryDropdown.dismiss();
    }

    @Override
    public void onDismissed() {
        // Resetting the index to -1 matters because selectTab returns early for the same index.
        // Without the reset, reopening the last tab after a dismiss would leave it unhighlighted.
        selectedTabIndex = -1;
        for (int i = 0; i < filterTabs.size(); i++)
            filterTabs.get(i).setSelected(false);
    }

    @Override
    public void onLocationConfirm(ConditionResponse.DataBean.ProvincesBean province, ConditionResponse.DataBean.ProvincesBean.CitiesBean city) {
        // The province region goes into city and the chosen city region into district; a null
        // argument clears that filter. The label shows the province.
        this.city = province == null ? null : province.getRegion();
        this.district = city == null ? null : city.getRegion();

        tvLocation.setText(this.city);

        locationDropdown.dismiss();
    }

    @Override
    public void onConditionConfirmed(ConditionResponse.DataBean.NaturesBean nature, ConditionResponse.DataBean.ScalesBean scale) {
        // Unlike in the industry and location callbacks, both arguments are dereferenced here, so
        // neither may be null. The codes are used only on the next requestSearch.
        natureCode = nature.getCode();
        scaleCode = scale.getCode();

        companyDropdown.dismiss();
    }

    @Override
    public void onRequireConfirm(ConditionResponse.DataBean.EduBean edu, ConditionResponse.DataBean.ExpBean exp, ConditionResponse.DataBean.SalaryBean salary) {
        // edu, exp and salary are all dereferenced, so each must be non-null. The salary range is
        // split into its first and second values, stored as minSalary and maxSalary.
        eduCode = edu.getCode();
        expCode = exp.getCode();
        minSalary = salary.getFirst();
        maxSalary = salary.getSecond();

        requireDropdown.dismiss();
    }

    @Override
    public void showConditions(ConditionResponse.DataBean data) {
        // Clearing all seven lists before refilling means a repeated conditions response replaces
        // the options rather than duplicating them.
        provinces.clear();
        industries.clear();
        natures.clear();
        scales.clear();
        educations.clear();
        experiences.clear();
        salaries.clear();

        provinces.addAll(data.getProvinces());
        industries.addAll(data.getIndustries());
        natures.addAll(data.getNatures());
        scales.addAll(data.getScales());
        educations.addAll(data.getEdu());
        experiences.addAll(data.getExp());
        salaries.addAll(data.getSalary());

        // The popups are built anew on each call, replacing any earlier ones.
        setupDropdowns();
    }

    private void setupDropdowns() {
        locationDropdown = new LocationPopup(this, provinces);
        locationDropdown.setOnLocationConfirmListener(this);

        companyDropdown = new CompanyMenuPopup(this, natures, scales);
        companyDropdown.setOnLocationConfirmListener(this);

        industryDropdown = new IndustryMenuPopup(this, industries);
        industryDropdown.setOnIndustryConfirmListener(this);

        requireDropdown = new RequirePopup(this, educations, experiences, salaries);
        requireDropdown.setOnRequireConfirmListener(this);
    }

    @Override
    public void showResults(RecruitSelfPageResponse.DataBean data) {

        // Both spinners stop here, whichever one started the request.
        totalPage = data.getTotalPage();
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);

        // Page 1 replaces the list, as after a new search or refresh, while later pages append.
        // For example, after pages 1 and 2 of 20 items each the list holds 40, and a refresh
        // brings it back to the 20 of page 1.
        if (pageNo == 1) {
            searchResults.clear();
        }
        searchResults.addAll(data.getResult());

        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // This runs for any editor action id. A blank entry shows a toast and returns true to
        // consume the action. Otherwise the search restarts from page 1, and returning false lets
        // the default handling go on.
        keyword = v.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            pageNo = 1;
            requestSearch();
        }

        return false;
    }

    private void requestSearch() {
        KeyboardUtils.hideKeyboard(this);

        // Every filter field goes into one JSON body, and org.json drops the key when the value is
        // null, so unset filters are omitted. pageSize is fixed at 20, and the server's totalPage
        // for that size limits load-more.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
            jsonObject.put("city", city);
            jsonObject.put("district", district);
            jsonObject.put("edu", eduCode);
            jsonObject.put("exp", expCode);
            jsonObject.put("mainIndustry", mainIndustry);
            jsonObject.put("subIndustry", subIndustry);
            jsonObject.put("maxSalary", maxSalary);
            jsonObject.put("minSalary", minSalary);
            jsonObject.put("mode", "");
            jsonObject.put("nature", natureCode);
            jsonObject.put("scale", scaleCode);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();

        ((SearchResultPresenter) getPresenter()).searchRecruits(token, params);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestSearch();
    }

    @Override
    public void onLoadMore() {
        // pageNo is incremented before the check. For example, with totalPage 3 and pageNo 3, it
        // becomes 4, no request is sent, and it steps back to 3.
        pageNo++;
        if (pageNo <= totalPage) {
            requestSearch();
        } else {
            pageNo--;
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            // The load-more spinner is stopped here because no request will reply. For example,
            // before any results totalPage is 0, so pageNo goes 1, 2, back to 1.
            swipeToLoad.setLoadingMore(false);
        }

    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the back icon instead of the default finish.
        goBack();
    }

    @Override
    public void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        // Both spinners stop on failure so the list can be pulled again.
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public SearchIView createView() {
        return this;
    }

}
