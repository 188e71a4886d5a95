/*
 * Full-screen two-level location picker: a province list drives a city list, and the chosen pair
 * goes to LocationConfirmListener when the confirm view is tapped. The popup is the selection
 * listener of both adapters. A province tap refills the shared cities list in place and clears the
 * city choice, while a city tap only records the choice. Checked flags are written on the caller's
 * province and city objects, because provinces holds the same references it was given. Every
 * dismissal reports onDismissed to a set listener.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.post.adapter.LocationLevelOneAdapter;
import com.garviro.main.post.adapter.LocationLevelTwoAdapter;
import com.garviro.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LocationPopup extends BasePopupWindow implements View.OnClickListener, LocationLevelOneAdapter.LocationOneSelectListener, LocationLevelTwoAdapter.LocationTwoSelectListener {
    private List<ConditionResponse.DataBean.ProvincesBean> provinces = new ArrayList<>();
    /**
     * This is the same list object passed to the city adapter, and it is cleared and refilled
     * rather than reassigned.
     */
    private List<ConditionResponse.DataBean.ProvincesBean.CitiesBean> cities = new ArrayList<>();
    private LocationLevelOneAdapter provinceAdapter;
    private LocationLevelTwoAdapter cityAdapter;
    private LocationConfirmListener listener;
    /**
     * Null until a province is known; with a non-empty list it starts as the first province, so a
     * confirm before any tap passes that province with a null city.
     */
    private ConditionResponse.DataBean.ProvincesBean selectedProvince;
    private ConditionResponse.DataBean.ProvincesBean.CitiesBean selectedCity;

    public LocationPopup(Context context, List<ConditionResponse.DataBean.ProvincesBean> pros) {
        super(context);
        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);
        // pros must be non-null; an empty list leaves both panes empty and both selections null.
        provinces.addAll(pros);
        // Preselect the first province and show its cities
        if (provinces.size() > 0) {
            cities.addAll(provinces.get(0).getCities());
            selectedProvince = provinces.get(0);
            provinces.get(0).setChecked(true);
        }
        final RecyclerView rlvOne = (RecyclerView) findViewById(R.id.rlv_one);
        final RecyclerView rlvTwo = (RecyclerView) findViewById(R.id.rlv_two);
        final TextView tvReset = (TextView) findViewById(R.id.tv_reset);
        final TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        rlvOne.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new LocationLevelOneAdapter(provinces);
        provinceAdapter.setOneItemListener(this);
        rlvOne.setAdapter(provinceAdapter);
        provinceAdapter.notifyDataSetChanged();

        cityAdapter = new LocationLevelTwoAdapter(cities);
        cityAdapter.setOnLevelTwoListener(this);
        rlvTwo.setLayoutManager(new LinearLayoutManager(context));
        rlvTwo.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
    }

    // Slides in from above
    @Override
    protected Animation initShowAnimation() {
        // The content starts the negated DensityUtil.dp2px result for 450 above its place and
        // moves to 0 in 200 ms; for example, if that call gave 900, the view travels from y -900
        // to y 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DensityUtil.dp2px(getContext(), 450.0F), 0);
        animation.setDuration(200);
        return animation;
    }

    // Slides out upwards
    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show animation, from 0 to the same negative offset in the same 200 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtil.dp2px(getContext(), 450.0F));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popu_location_menu_layout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;
            case R.id.tv_confirm:
                if (null != listener) {
                    // Either argument may be null: city stays null until a city is tapped after
                    // the latest province choice, and both are null after reset.
                    listener.onLocationConfirm(selectedProvince, selectedCity);
                }
                break;
        }
    }

    /**
     * Shows the first province and its cities again. With no province the cities stay empty. The
     * selection fields become null rather than the first province, so a confirm right after reset
     * passes nulls.
     */
    private void resetSelection() {
        for (int i = 0; i < provinces.size(); i++) {
            if (i == 0) {
                provinces.get(i).setChecked(true);
            } else {
                provinces.get(i).setChecked(false);
            }
        }

        // City objects are the same ones held by their province, so they are unchecked before the
        // clear; without this, a city checked earlier would still be checked when its province is
        // opened again.
        for (int j = 0; j < cities.size(); j++) {
            cities.get(j).setChecked(false);
        }

        cities.clear();
        if (provinces.size() > 0) {
            cities.addAll(provinces.get(0).getCities());
        }

        selectedProvince = null;
        selectedCity = null;

        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.ProvincesBean province) {
        // Any new province drops the city choice, so confirm cannot pair a province with a city
        // from a different one.
        selectedProvince = province;
        selectedCity = null;

        // Unchecks the outgoing province's cities for the same reason as in resetSelection, then
        // loads the new province's list and refreshes the city pane.
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setChecked(false);
        }
        cities.clear();
        cities.addAll(province.getCities());
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.ProvincesBean.CitiesBean city) {
        // Only records the city; no checked flags are changed here.
        selectedCity = city;
    }

    @Override
    public void onDismiss() {
        // Base dismissal runs first, then the listener is told, whether or not confirm was tapped.
        super.onDismiss();
        if (null != listener) {
            listener.onDismissed();
        }
    }

    public void setOnLocationConfirmListener(LocationConfirmListener listener) {
        this.listener = listener;
    }

    public interface LocationConfirmListener {
        void onLocationConfirm(ConditionResponse.DataBean.ProvincesBean province, ConditionResponse.DataBean.ProvincesBean.CitiesBean city);

        void onDismissed();
    }
}
