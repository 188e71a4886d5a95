/*
 * Lets the user pick a desired industry from a two-level list: industries in the first
 * RecyclerView and the subcategories of the chosen one in the second. The industry list arrives in
 * the intent. The two adapters report taps back through the onItemSelected overloads, which swap
 * the sub list and record the chosen sub. When the screen was opened from adding a new job,
 * confirm returns the chosen sub to the caller at once. Otherwise confirm saves the sub through
 * JobIntentionPresenter and returns it once onIntentionSaved is called.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.JobIntentionIView;
import com.garviro.main.me.presenter.JobIntentionPresenter;
import com.garviro.main.post.adapter.IndustryLevelOneAdapter;
import com.garviro.main.post.adapter.IndustryLevelTwoAdapter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职意向 - 期望行业
 */
public class HopeIndustryActivity extends BaseActivity implements JobIntentionIView,
        IndustryLevelOneAdapter.IndustryOneSelectListener,
        IndustryLevelTwoAdapter.IndustryTwoSelectListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv_one)
    RecyclerView rlvOne;
    @Bind(R.id.rlv_two)
    RecyclerView rlvTwo;

    private IndustryLevelOneAdapter industryOneAdapter;
    private IndustryLevelTwoAdapter industryTwoAdapter;


    /**
     * industries and subs are handed to the adapters as these same list objects. After the
     * adapters exist, the methods below change the lists in place with clear and addAll and then
     * notify, so the lists on screen keep following the data.
     */
    private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean> subs = new ArrayList<>();
    private ConditionResponse.DataBean.IndustriesBean selectedIndustry;
    /**
     * Set only by onItemSelected(SubsBean) and cleared by resetSelection and
     * onItemSelected(IndustriesBean); submitIndustry and
     * returnResult read its id and title.
     */
    private ConditionResponse.DataBean.IndustriesBean.SubsBean selectedSub;
    // 是否来自添加新职位
    private boolean fromAddNewJob = false;


    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_industry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.hope_industry);
        initViews();
    }


    public JobIntentionPresenter createPresenter() {
        return new JobIntentionPresenter();
    }

    public JobIntentionIView getView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset: /*重置*/
                resetSelection();
                break;
            case R.id.tv_confirm: /*确认*/
                if (fromAddNewJob) {
                    returnResult();
                } else {
                    submitIndustry();
                }
                break;
        }
    }


    private void submitIndustry() {
        // Without a chosen sub, confirm does nothing: no message is shown and no request is sent.
        if (selectedSub == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // Only the sub's id is sent; the title is passed back later in returnResult.
            object.put("industryId", selectedSub.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JobIntentionPresenter) getPresenter())
                .saveJobIntention(UserPrefs.getToken(this), object.toString());
    }


    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional. Without the bundle, industries stays empty and both lists
            // show nothing.
            fromAddNewJob = intent.getBooleanExtra("is_from_add_new_job", false);
            Bundle bundle = intent.getBundleExtra("hope_industry_list");
            if (bundle != null) {
                industries = (List<ConditionResponse.DataBean.IndustriesBean>) bundle
                        .getSerializable("hope_industry_list");
            }
        }
        if (fromAddNewJob) {
            toolbarTitle.setText("所属行业");
        }
        subs.clear();
        // The first industry is preselected: it is marked checked and its subs fill the second
        // list, but no sub is chosen yet.
        if (industries.size() > 0) {
            subs.addAll(industries.get(0).getSubs());
            selectedIndustry = industries.get(0);
            industries.get(0).setChecked(true);
        }

        rlvOne.setLayoutManager(new LinearLayoutManager(this));
        industryOneAdapter = new IndustryLevelOneAdapter(industries);
        industryOneAdapter.setOneItemListener(this);
        rlvOne.setAdapter(industryOneAdapter);
        industryOneAdapter.notifyDataSetChanged();

        industryTwoAdapter = new IndustryLevelTwoAdapter(subs);
        industryTwoAdapter.setOnLevelTwoListener(this);
        rlvTwo.setLayoutManager(new LinearLayoutManager(this));
        rlvTwo.setAdapter(industryTwoAdapter);
        industryTwoAdapter.notifyDataSetChanged();
    }

    /**
     * Brings the lists back to the start: only the first industry is checked, its subs are shown
     * with none checked, and selectedSub is cleared, so confirm does nothing until a new sub is
     * picked. Sub flags are cleared before subs.clear() because the sub objects live on inside
     * their industry.
     */
    private void resetSelection() {
        for (int i = 0; i < industries.size(); i++) {
            if (i == 0) {
                industries.get(i).setChecked(true);
            } else {
                industries.get(i).setChecked(false);
            }
        }
        for (int i = 0; i < subs.size(); i++) {
            subs.get(i).setChecked(false);
        }
        selectedIndustry = null;
        selectedSub = null;
        subs.clear();
        if (industries.size() > 0) {
            subs.addAll(industries.get(0).getSubs());
        }
        industryOneAdapter.notifyDataSetChanged();
        industryTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.IndustriesBean industry) {
        selectedIndustry = industry;
        selectedSub = null;
        // The flags are cleared before the list is replaced. The same sub objects are still held
        // by the previous industry's getSubs(), so they would show stale checks when that industry
        // is selected again.
        for (int i = 0; i < subs.size(); i++) {
            subs.get(i).setChecked(false);
        }
        subs.clear();
        subs.addAll(industry.getSubs());
        industryTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.IndustriesBean.SubsBean sub) {
        selectedSub = sub;
    }

    @Override
    public void showIntentionConditions(ConditionResponse.DataBean conditionResponse) {

    }


    @Override
    public void onIntentionSaved() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        // The result goes back to the caller only after the save succeeds, 500 ms after the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                returnResult();
            }
        }, 500);

    }

    // 返回选中的行业
    private void returnResult() {
        // Uses result code 4102, with the title under "hope_industry" and the id under
        // "hope_industry_id". With no sub chosen, the screen stays open and sets no result.
        if (selectedSub == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("hope_industry", selectedSub.getTitle());
        data.putExtra("hope_industry_id", selectedSub.getId());
        setResult(4102, data);
        finish();
    }


    @Override
    public void showWorkStates(EdusResponse edusResponse) {
    }
}
