/*
 * Lets the user pick a work city from two linked lists: provinces on the left and the selected
 * province's cities on the right. The province list arrives in the launching Intent and opens with
 * the first province preselected. A province tap refills the shared cities list and drops any city
 * choice, while a city tap only records selectedCity. Confirm sends the city id through
 * JobIntentionPresenter. When onIntentionSaved is called, the city's region text and id go back to
 * the caller and the screen closes.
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
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.JobIntentionIView;
import com.garviro.main.me.presenter.JobIntentionPresenter;
import com.garviro.main.post.adapter.LocationLevelOneAdapter;
import com.garviro.main.post.adapter.LocationLevelTwoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职地点
 */

public class JobAddressActivity extends BaseActivity implements JobIntentionIView, LocationLevelOneAdapter.LocationOneSelectListener, LocationLevelTwoAdapter.LocationTwoSelectListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv_one)
    RecyclerView rlvOne;
    @Bind(R.id.rlv_two)
    RecyclerView rlvTwo;
    /**
     * Replaced by the list from the Intent in initAdapters. It stays empty when none is passed,
     * and then both lists show nothing.
     */
    private List<ConditionResponse.DataBean.ProvincesBean> provinces = new ArrayList<>();
    /**
     * This list object is handed to levelTwoAdapter and is afterwards only cleared and refilled,
     * never reassigned, before that adapter is notified.
     */
    private List<ConditionResponse.DataBean.ProvincesBean.CitiesBean> cities = new ArrayList<>();
    private LocationLevelOneAdapter levelOneAdapter;
    private LocationLevelTwoAdapter levelTwoAdapter;
    private ConditionResponse.DataBean.ProvincesBean selectedProvince;
    /**
     * Null until a city is tapped, and set back to null by any province tap or by reset.
     * submitCity does nothing while it is null.
     */
    private ConditionResponse.DataBean.ProvincesBean.CitiesBean selectedCity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.work_address);
        initAdapters();
    }

    public JobIntentionPresenter createPresenter() {
        return new JobIntentionPresenter();
    }

    public JobIntentionIView createView() {
        return this;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;
            case R.id.tv_confirm:
                submitCity();
                break;
        }
    }

    /**
     * Sends a body such as {"cityId": 12} with the stored token. Without a chosen city nothing is
     * sent, so tapping confirm first does nothing.
     */
    private void submitCity() {
        if (selectedCity == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("cityId", selectedCity.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JobIntentionPresenter) getPresenter()).saveJobIntention(UserPrefs.getToken(this), object.toString());
    }

    private void initAdapters() {
        Intent intent = getIntent();
        if (intent != null) {
            // The bundle and the list inside it share the key hope_work_address_list, matching how
            // JobIntentionActivity packs the provinces when it starts this screen.
            Bundle bundle = intent.getBundleExtra("hope_work_address_list");
            if (bundle != null) {
                provinces = (List<ConditionResponse.DataBean.ProvincesBean>) bundle.getSerializable("hope_work_address_list");
            }
        }

        // With at least one province, the first is checked and its cities fill the right list, so
        // the screen opens with a visible selection. selectedCity stays null until a city is
        // tapped.
        if (provinces.size() > 0) {
            cities.addAll(provinces.get(0).getCities());
            selectedProvince = provinces.get(0);
            provinces.get(0).setChecked(true);
        }
        // 第一级省份
        rlvOne.setLayoutManager(new LinearLayoutManager(this));
        levelOneAdapter = new LocationLevelOneAdapter(provinces);
        levelOneAdapter.setOneItemListener(this);
        rlvOne.setAdapter(levelOneAdapter);
        levelOneAdapter.notifyDataSetChanged();
        // 第二级城市
        levelTwoAdapter = new LocationLevelTwoAdapter(cities);
        levelTwoAdapter.setOnLevelTwoListener(this);
        rlvTwo.setLayoutManager(new LinearLayoutManager(this));
        rlvTwo.setAdapter(levelTwoAdapter);
        levelTwoAdapter.notifyDataSetChanged();
    }

    private void resetSelection() {
        // Restores the opening view: only the first province is checked, every current city is
        // unchecked, and the right list is refilled with the first province's cities. Both
        // selections end up null, so confirm sends nothing until a city is tapped again.
        for (int i = 0; i < provinces.size(); i++) {
            if (i == 0) {
                provinces.get(i).setChecked(true);
            } else {
                provinces.get(i).setChecked(false);
            }
        }
        // City flags are cleared before cities.clear(), since after clearing those objects can no
        // longer be reached through this list.
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setChecked(false);
        }
        cities.clear();
        if (provinces.size() > 0) {
            cities.addAll(provinces.get(0).getCities());
        }
        selectedProvince = null;
        selectedCity = null;
        levelOneAdapter.notifyDataSetChanged();
        levelTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.ProvincesBean province) {
        selectedProvince = province;
        selectedCity = null;
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setChecked(false);
        }
        cities.clear();
        cities.addAll(province.getCities());
        levelTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.ProvincesBean.CitiesBean city) {
        selectedCity = city;
    }

    @Override
    public void showIntentionConditions(ConditionResponse.DataBean dataBean) {

    }

    @Override
    public void showWorkStates(EdusResponse edusResponse) {

    }

    @Override
    public void onIntentionSaved() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        // The result is delivered 500 ms after the toast. Code 4103 must match the request and
        // result code that JobIntentionActivity checks, or the chosen city is ignored. The saved
        // city is held here, since a province tap during the delay clears selectedCity.
        final ConditionResponse.DataBean.ProvincesBean.CitiesBean savedCity = selectedCity;
        // The Runnable runs after the delay on the looper of the thread that called
        // onIntentionSaved. It puts the region text and id under the keys JobIntentionActivity
        // reads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("hope_work_address_str", savedCity.getRegion());
                intent.putExtra("hope_work_address_id", savedCity.getId());
                setResult(4103, intent);
                finish();
            }
        }, 500);

    }
}
