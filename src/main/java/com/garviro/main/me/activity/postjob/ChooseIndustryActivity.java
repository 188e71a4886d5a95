/*
 * Presents a three-level industry picker. The top-level list comes from the launching intent and
 * fills the first column. Picking an entry fills the second and third columns inside an end-side
 * drawer, and picking a leaf type ends the choice. subs and types are never reassigned after being
 * handed to the adapters; they are cleared and refilled in place, and each change is followed by
 * notifyDataSetChanged. From the add-new-job flow the chosen type is returned at once; otherwise
 * it is first saved through JobIntentionPresenter and returned once onIntentionSaved runs.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.adapter.IndustryOneAdapter;
import com.garviro.main.me.adapter.IndustryThreeAdapter;
import com.garviro.main.me.adapter.IndustryTwoAdapter;
import com.garviro.main.me.iview.JobIntentionIView;
import com.garviro.main.me.presenter.JobIntentionPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseIndustryActivity extends BaseActivity implements
        IndustryOneAdapter.OnIndustryItemListener,
        IndustryThreeAdapter.OnTypeClickListener,
        IndustryTwoAdapter.OnSubClickListener,
        JobIntentionIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv_one)
    RecyclerView rlvOne;
    @Bind(R.id.rlv_two)
    RecyclerView rlvTwo;
    @Bind(R.id.rlv_three)
    RecyclerView rlvThree;
    @Bind(R.id.drawlayout)
    DrawerLayout drawlayout;
    private IndustryTwoAdapter twoAdapter;
    private IndustryThreeAdapter threeAdapter;

    /**
     * Hands the activity itself to the MVP base as the view side.
     */
    @Override
    public BaseView createView() {
        //mvp p-v关联
        return getIntentionView();
    }

    private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean> subs = new ArrayList<>();
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean> types = new ArrayList<>();
    /**
     * True only when the intent carries the industry bundle and the "is_from_add_new_job" flag; it
     * chooses between returning directly and saving first.
     */
    private boolean fromAddNewJob = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_industry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.choose_industry);
        // Locked closed so the user cannot swipe the drawer open; onIndustrySelected still opens
        // it in code, since openDrawer works while the drawer is locked.
        drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("hope_industry_list");
            // The flag is read only when the bundle is present; without the bundle industries
            // stays an empty list and the first column shows nothing.
            if (bundle != null) {
                fromAddNewJob = intent.getBooleanExtra("is_from_add_new_job", false);
                // The list is stored under the same key as the bundle extra itself, and the cast
                // is unchecked.
                industries = (List<ConditionResponse.DataBean.IndustriesBean>) bundle.getSerializable("hope_industry_list");
            }
        }
        // This adapter is kept as a local because industries is never changed after this point.
        IndustryOneAdapter oneAdapter = new IndustryOneAdapter(industries);
        oneAdapter.setItemOneListener(this);
        rlvOne.setLayoutManager(new LinearLayoutManager(this));
        rlvOne.setAdapter(oneAdapter);
        oneAdapter.notifyDataSetChanged();
        initRecyclerViews();
    }

    /**
     * subs and types start empty, so the second and third columns are blank until an industry is
     * picked.
     */
    private void initRecyclerViews() {
        rlvTwo.setLayoutManager(new LinearLayoutManager(this));
        twoAdapter = new IndustryTwoAdapter((subs));
        twoAdapter.setItemTwoListener(this);
        rlvTwo.setAdapter(twoAdapter);
        rlvThree.setLayoutManager(new LinearLayoutManager(this));
        threeAdapter = new IndustryThreeAdapter((types));
        threeAdapter.setItemThreeListener(this);
        rlvThree.setAdapter(threeAdapter);
    }

    //返回实现的接口方法对象
    public JobIntentionPresenter createPresenter() {
        return new JobIntentionPresenter();
    }

    /*获取实现接口的页面*/
    public JobIntentionIView getIntentionView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回箭头
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears both lower levels, marks the first sub as checked and shows its types. For example,
     * an industry with subs [A, B] leaves A checked and types set to A's types; an industry with
     * no subs leaves both columns empty. The drawer then opens even if empty.
     */
    @Override
    public void onIndustrySelected(ConditionResponse.DataBean.IndustriesBean data) {
        subs.clear();
        types.clear();
        if (data.getSubs().size() > 0) {
            subs.addAll(data.getSubs());
            subs.get(0).setChecked(true);
        }
        if (subs.size() > 0) Logger.log("=====" + subs.get(0).getTypes().size());
        // Guarded like the log line above, because subs stays empty when the industry has no subs.
        if (subs.size() > 0) types.addAll(subs.get(0).getTypes());
        twoAdapter.notifyDataSetChanged();
        threeAdapter.notifyDataSetChanged();
        drawlayout.openDrawer(Gravity.END);
    }

    /**
     * Refills only the third column; the subs list is left as it is.
     */
    @Override
    public void onSubClick(ConditionResponse.DataBean.IndustriesBean.SubsBean sub) {
        types.clear();
        if (sub.getTypes().size() > 0) {
            types.addAll(sub.getTypes());
        }
        threeAdapter.notifyDataSetChanged();
    }

    /**
     * The last type tapped, read by both exit paths, including the delayed finish after a save.
     */
    private ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean selectedType;

    @Override
    public void onTypeClick(ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean type) {
        selectedType = type;
        if (fromAddNewJob) {
            finishWithSelection();
        } else {
            submitIndustry();
        }
    }

    /**
     * Sends a body like {"industryId": 12} with the stored token. The screen stays open here; it
     * closes only when onIntentionSaved calls finishWithSelection.
     */
    private void submitIndustry() {
        if (selectedType == null) return;

        JSONObject object = new JSONObject();
        try {
            object.put("industryId", selectedType.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JobIntentionPresenter presenter = (JobIntentionPresenter) getPresenter();
        presenter.saveJobIntention(UserPrefs.getToken(this), object.toString());
    }

    /**
     * Returns the type's title and id with result code 4102, both straight from the add-new-job
     * flow and after a successful save.
     */
    private void finishWithSelection() {
        if (selectedType == null) return;
        Intent intent = new Intent();
        intent.putExtra("hope_industry", selectedType.getTitle());
        intent.putExtra("hope_industry_id", selectedType.getId());
        setResult(4102, intent);
        finish();
    }

    @Override
    public void onIntentionSaved() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();

        // The finish runs 500 ms after the toast is shown, reading selectedType at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishWithSelection();
            }
        }, 500);
    }

    /**
     * Left empty because this screen takes its industry list from the intent, not from the
     * presenter.
     */
    @Override
    public void showIntentionConditions(ConditionResponse.DataBean data) {

    }

    @Override
    public void showWorkStates(EdusResponse data) {

    }
}
