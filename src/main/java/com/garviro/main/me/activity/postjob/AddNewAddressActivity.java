/*
 * Lets the user pick a province, city and district plus a place, then sends the address to the
 * presenter as JSON. Regions requested in onCreate are parsed on a worker thread, and a handler
 * message then builds the picker on the main thread. A picked region sets adCode, which limits the
 * place suggestions fetched as the detail field changes. Choosing a suggestion starts a reverse
 * geocode that stores nearby business areas, and confirm sends everything to createLocation.
 * onAddressSaved then posts an update event and finishes.
 */
package com.garviro.main.me.activity.postjob;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.RegionsEntity;
import com.garviro.entity.RegionsResponse;
import com.garviro.main.me.adapter.AddNewAddressAdapter;
import com.garviro.main.me.entity.UpdateAddressList;
import com.garviro.main.me.iview.AddNewAddressIView;
import com.garviro.main.me.presenter.AddNewAddressPresenter;
import com.garviro.util.UserPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressActivity extends BaseActivity implements TextWatcher, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, AddNewAddressAdapter.OnAddressSelectedListener, AddNewAddressIView {


  @Bind(R.id.toolbar_title)
  TextView toolbarTitle;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.tv_city)
  TextView tvCity;
  @Bind(R.id.edt_detail)
  EditText edtDetail;
  @Bind(R.id.rlv)
  RecyclerView rlv;

  /**
   * Used only to reverse-geocode the chosen suggestion's point; results arrive in
   * onRegeocodeSearched.
   */
  private GeocodeSearch geocodeSearch;
  /**
   * provinces, cities and districts are aligned by position: cities.get(p) holds the cities of
   * provinces.get(p), and districts.get(p).get(c) holds the districts of that city. The picker
   * indexes all three with the same positions.
   */
  private ArrayList<RegionsEntity> provinces = new ArrayList<>();
  private ArrayList<ArrayList<RegionsEntity>> cities = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<RegionsEntity>>> districts = new ArrayList<>();
  /**
   * The three selections are set together only by the picker callback.
   */
  private RegionsEntity selectedProvince;
  private RegionsEntity selectedCity;
  private RegionsEntity selectedDistrict;
  private OptionsPickerView pickerView;
  private String userToken;
  private AddressHandler handler;
  /**
   * Empty until a region is picked; afterwards it limits the area of the suggestion queries.
   */
  private String adCode = "";
  private AddNewAddressAdapter adapter;
  /**
   * Cleared and refilled in place by onGetInputtips before the adapter built with it is notified.
   */
  private List<Tip> tips = new ArrayList<>();
  private Tip selectedTip;
  /**
   * Null until a reverse geocode succeeds; a later failure keeps the previous list.
   */
  private List<BusinessArea> businessAreas;

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override public BaseView createView() {
    return getView();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar, toolbarTitle, R.string.address_work);
    edtDetail.addTextChangedListener(this);
    geocodeSearch = new GeocodeSearch(this);
    geocodeSearch.setOnGeocodeSearchListener(this);
    userToken = UserPrefs.getToken(this);
    // Created on the main thread, so its messages run there even when sent from the parsing
    // thread.
    handler = new AddressHandler(this);
    ((AddNewAddressPresenter) getPresenter()).queryRegions(userToken, "true");
    initAdapter();
  }

  private void initAdapter() {
    adapter = new AddNewAddressAdapter(tips);
    adapter.setOnItemAddressListener(this);
    rlv.setLayoutManager(new LinearLayoutManager(this));
    rlv.setAdapter(adapter);
  }

  public AddNewAddressPresenter newPresenter() {
    return new AddNewAddressPresenter();
  }

  @OnClick({ R.id.rl_city, R.id.confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_city:
        // pickerView stays null until parsing finishes, so tapping the city row earlier does
        // nothing.
        if (pickerView != null) {
          pickerView.show();
        }
        break;
      case R.id.confirm:
        submitAddress();
        break;
    }
  }

  private void submitAddress() {
    // The picker sets all three at once, so this checks that a region has been picked at all.
    if (selectedProvince != null && selectedCity != null && selectedDistrict != null) {
      JSONObject jsonObject = new JSONObject();
      // Null or empty labels become "", so the detail text never contains "null".
      String des1 =
        TextUtils.isEmpty(this.selectedProvince.getLabel()) ? "" : this.selectedProvince.getLabel();
      String des2 = TextUtils.isEmpty(selectedCity.getLabel()) ? "" : selectedCity.getLabel();
      String des3 =
        TextUtils.isEmpty(selectedDistrict.getLabel()) ? "" : selectedDistrict.getLabel();
      String des4 = selectedTip != null ? selectedTip.getName() : "";
      try {
        // With org.json, putting null removes the key, so an empty value omits cityId. A
        // placeholder city from parseRegions therefore sends no cityId. A non-numeric value throws
        // NumberFormatException, which the JSONException catch does not handle.
        if (TextUtils.isEmpty(selectedCity.getValue())) {
          jsonObject.put("cityId", null);
        } else {
          jsonObject.put("cityId", Integer.valueOf(selectedCity.getValue()));
        }
        if (TextUtils.isEmpty(selectedDistrict.getValue())) {
          jsonObject.put("districtId", null);
        } else {
          jsonObject.put("districtId", Integer.valueOf(selectedDistrict.getValue()));
        }
        if (TextUtils.isEmpty(this.selectedProvince.getValue())) {
          jsonObject.put("provinceId", null);
        } else {
          jsonObject.put("provinceId", Integer.valueOf(this.selectedProvince.getValue()));
        }
        // Coordinates are sent only when a suggestion with a point was chosen.
        if (selectedTip != null && selectedTip.getPoint() != null) {
          jsonObject.put("latitude", selectedTip.getPoint().getLatitude());
          jsonObject.put("longitude", selectedTip.getPoint().getLongitude());
        }
        // Each business area becomes an object with its centre latitude, its longitude and its
        // name as title.
        if (businessAreas != null && !businessAreas.isEmpty()) {
          JSONArray jsonArray = new JSONArray();
          for (int i = 0; i < businessAreas.size(); i++) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("latitude", businessAreas.get(i).getCenterPoint().getLatitude());
            jsonObj.put("longitude", businessAreas.get(i).getCenterPoint().getLongitude());
            jsonObj.put("title", businessAreas.get(i).getName());
            jsonArray.put(jsonObj);
          }
          jsonObject.put("businessesArray", jsonArray);
        }

        // Parts are joined with no separator: labels "A", "B", "C" and suggestion "D" give "ABCD".
        jsonObject.put("detail", des1 + des2 + des3 + des4);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      String addressInfo = jsonObject.toString();
      ((AddNewAddressPresenter) getPresenter()).createLocation(userToken, addressInfo);
    } else {
      Toast.makeText(context, "请选择工作城市！", Toast.LENGTH_SHORT).show();
    }

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Every edit starts a new asynchronous suggestion query with the trimmed text, kept within
   * adCode by setCityLimit.
   */
  @Override public void afterTextChanged(Editable s) {
    String keyWord = s.toString().trim();
    InputtipsQuery inputquery = new InputtipsQuery(keyWord, adCode);
    inputquery.setCityLimit(true);
    Inputtips inputTips = new Inputtips(this, inputquery);
    inputTips.setInputtipsListener(this);
    inputTips.requestInputtipsAsyn();
  }

  @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

  }

  @Override public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    // Ends the loading shown in onAddressSelected whatever the result code.
    hideLoading();
    // Only this code replaces businessAreas; any other code leaves the earlier value.
    if (rCode == 1000) {
      businessAreas = regeocodeResult.getRegeocodeAddress().getBusinessAreas();
    }
  }

  @Override public void onGetInputtips(List<Tip> list, int i) {
    // A null result still clears the list, so the suggestions disappear.
    tips.clear();
    if (list != null) {
      tips.addAll(list);
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void onAddressSelected(Tip selectedTip) {
    if (selectedTip != null) {
      showLoading();
      this.selectedTip = selectedTip;
      // setText fires afterTextChanged, so choosing a suggestion also starts a new suggestion
      // query for its name.
      edtDetail.setText(selectedTip.getName());
      // Moves the cursor to the end of the inserted name.
      edtDetail.setSelection(selectedTip.getName().length());

      RegeocodeQuery regeocodeQuery = new RegeocodeQuery(this.selectedTip.getPoint(), 50000, "autonavi");//逆向地理编码的查询条件
      // The answer comes back in onRegeocodeSearched, which stores the business areas used by
      // submitAddress.
      geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }
  }

  @Override public void showRegions(final RegionsResponse data) {
    // Parsing runs off the main thread; the lists are read only after the handler message it sends
    // at the end.
    new Thread(new Runnable() {
      @Override public void run() {
        parseRegions(data);
      }
    }).start();
  }

  @Override
  public void onAddressSaved() {
    Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
    // The 500 ms delay lets the toast appear before the event is posted and the screen closes.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Tells listeners on the bus that the address list has changed.
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateAddressList());
        finish();
      }
    }, 500);
  }

  /**
   * Builds the three aligned lists. For example, a province with two cities, where the first has
   * three districts and the second has none, adds two cities and [[d1,d2,d3],[empty]] to
   * districts. This keeps every picker index valid.
   */
  private void parseRegions(RegionsResponse data) {
    List<RegionsResponse.DataBean> regionsBeanList = data.getData();
    for (int i = 0; i < regionsBeanList.size(); i++) {
      ArrayList<ArrayList<RegionsEntity>> districtArrayOfCity = new ArrayList<>();//地区数据
      ArrayList<RegionsEntity> cityArray = new ArrayList<>();

      RegionsEntity provinces1 = new RegionsEntity();
      provinces1.setExt(regionsBeanList.get(i).getExt());
      provinces1.setLabel(regionsBeanList.get(i).getLabel());
      provinces1.setValue(regionsBeanList.get(i).getValue());
      this.provinces.add(provinces1);

      List<RegionsResponse.DataBean.ChildrenBeanXX> cityArrayTemp =
        regionsBeanList.get(i).getChildren();
      if (cityArrayTemp.size() == 0) {
        // A province without cities gets one empty entry as both its city and its district
        ArrayList<RegionsEntity> districtArrayOfCity_temp = new ArrayList<>();
        RegionsEntity cityTemp = new RegionsEntity();
        cityTemp.setExt("");
        cityTemp.setLabel("");
        cityTemp.setValue("");
        cityArray.add(cityTemp);
        districtArrayOfCity_temp.add(cityTemp);
        districtArrayOfCity.add(districtArrayOfCity_temp);
      } else {
        for (int j = 0; j < cityArrayTemp.size(); j++) {
          ArrayList<RegionsEntity> districtArrayOfCity_temp = new ArrayList<>();
          RegionsEntity cityTemp = new RegionsEntity();
          cityTemp.setExt(cityArrayTemp.get(j).getExt());
          cityTemp.setLabel(cityArrayTemp.get(j).getLabel());
          cityTemp.setValue(cityArrayTemp.get(j).getValue());
          cityArray.add(cityTemp);

          List<RegionsResponse.DataBean.ChildrenBeanXX.ChildrenBeanX> districtArray =
            cityArrayTemp.get(j).getChildren();
          // A city without districts gets one empty district, so its district column is never
          // empty.
          if (districtArray.size() == 0) {
            RegionsEntity districtTemp = new RegionsEntity();
            districtTemp.setExt("");
            districtTemp.setLabel("");
            districtTemp.setValue("");
            districtArrayOfCity_temp.add(districtTemp);
          } else {
            for (int k = 0; k < districtArray.size(); k++) {
              RegionsEntity districtTemp = new RegionsEntity();
              districtTemp.setExt(districtArray.get(k).getExt());
              districtTemp.setLabel(districtArray.get(k).getLabel());
              districtTemp.setValue(districtArray.get(k).getValue());
              districtArrayOfCity_temp.add(districtTemp);
            }
          }
          districtArrayOfCity.add(districtArrayOfCity_temp);
        }
      }

      this.cities.add(cityArray);
      this.districts.add(districtArrayOfCity);
    }
    // Message 1 is the only one AddressHandler acts on; it builds the picker on the main thread.
    handler.sendEmptyMessage(1);
  }

  private void showPicker() {
    pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The three indexes address the aligned lists: options1 picks the province, option2 its
        // city and options3 that city's district.
        selectedProvince = provinces.get(options1);
        selectedCity = cities.get(options1).get(option2);
        selectedDistrict = districts.get(options1).get(option2).get(options3);
        // Placeholder entries have empty labels, so they add nothing to the shown text.
        tvCity.setText(selectedProvince.getLabel() + selectedCity.getLabel() + selectedDistrict.getLabel());
        updateAdCode();
      }
    }).setSubCalSize(13)
      .setCancelColor(getResources().getColor(R.color.Custom_4a))
      .setSubmitColor(getResources().getColor(R.color.Custom_blue))
      .setTitleSize(13)
      .setContentTextSize(18)
      .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
      .setDividerColor(Color.DKGRAY)
      .setSelectOptions(0)
      .isCenterLabel(false)
      .build();

    pickerView.setPicker(provinces, cities, districts);
  }

  private void updateAdCode() {
    // Uses the most specific non-empty ext. A placeholder district with ext "" under a city with a
    // set ext gives the city's ext. If both are empty, the province's ext is used as is.
    if (!TextUtils.isEmpty(selectedDistrict.getExt())) {
      adCode = selectedDistrict.getExt();
    } else if (!TextUtils.isEmpty(selectedCity.getExt())) {
      adCode = selectedCity.getExt();
    } else {
      adCode = selectedProvince.getExt();
    }
  }

  public AddNewAddressIView getView() {
    return this;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_add_new_address;
  }

  /**
   * Holds the activity weakly so a pending message does not keep a closed screen alive.
   */
  static class AddressHandler extends Handler {
    WeakReference<AddNewAddressActivity> activityRef;

    AddressHandler(AddNewAddressActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      AddNewAddressActivity activity = activityRef.get();
      // A message arriving after the activity has been collected is ignored.
      if (msg.what == 1 && activity != null) {
        activity.showPicker();
      }
    }
  }
}
