/*
 * Screen for adding people to the talent pool. Whenever the name or phone field changes and both
 * hold text, it asks SearchTalentPresenter to search. showTalentSearchResults then refills the
 * list behind the adapter. The adapter reports each selection change through onChoose, which keeps
 * selectedIds free of duplicates. onViewClicked posts those ids with the typed phone and name as
 * JSON to addTalent. onTalentsAdded shows a toast, then after 500 ms posts UpdateTalentsListEntity
 * on the event bus and finishes.
 */
package com.garviro.main.me.activity.talentpool;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.adapter.SearchTalentAdapter;
import com.garviro.main.me.entity.SearchTalentResponse;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.me.iview.SearchTalentIView;
import com.garviro.main.me.presenter.SearchTalentPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTalentActivity extends BaseActivity implements TextWatcher, SearchTalentAdapter.OnChooseListener, SearchTalentIView {
    private static final String TAG = "TAG";
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Built in onCreate over searchResults, the list that showTalentSearchResults clears and
     * refills in place before notifying it.
     */
    private SearchTalentAdapter adapter;
    /**
     * 选中的账号id集合
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return createSearchTalentPresenter();
    }

    @Override
    public BaseView createView() {
        return getSearchView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.add_new_talent);
        // Both fields share this activity as watcher, so afterTextChanged re-reads both fields no
        // matter which one changed.
        edtPhone.addTextChangedListener(this);
        edtName.addTextChangedListener(this);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // searchResults is declared further down, but field initializers run before onCreate, so
        // it is already an empty list here.
        adapter = new SearchTalentAdapter(searchResults);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnchooseListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
    }

    public SearchTalentPresenter createSearchTalentPresenter() {
        return new SearchTalentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_talent;
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // With nothing selected, only a toast is shown and no request is sent.
        if (selectedIds.size() == 0) {
            Toast.makeText(context, "请选择数据！", Toast.LENGTH_SHORT).show();
        } else {
            // Example: with ids 3 and 7 selected, phone "555" and name "A", the body is
            // {"accountIds":[3,7],"mobile":"555","title":"A"}; the name travels under the key
            // "title".
            JSONObject object = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < selectedIds.size(); i++) {
                    array.put(selectedIds.get(i));
                }
                object.put("accountIds", array);
                object.put("mobile", edtPhone.getText().toString());
                object.put("title", edtName.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((SearchTalentPresenter) getPresenter()).addTalent(UserPrefs.getToken(this), object.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = edtName.getText().toString();
        String phone = edtPhone.getText().toString();
        // Once both fields hold text, each edit sends a new search, one per keystroke. Clearing
        // either field sends nothing and leaves the old results on screen.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            ((SearchTalentPresenter) getPresenter()).searchTalent(UserPrefs.getToken(this), phone, name);
        }
    }

    private List<SearchTalentResponse.DataBean> searchResults = new ArrayList<>();

    @Override
    public void showTalentSearchResults(List<SearchTalentResponse.DataBean> results) {
        // Refilled in place rather than replaced, because the adapter was built over this list
        // instance.
        searchResults.clear();
        searchResults.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTalentsAdded() {
        Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
        // The Handler is tied to this thread's looper. After 500 ms it posts
        // UpdateTalentsListEntity on the bus so list screens can refresh, then closes this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateTalentsListEntity());
                finish();
            }
        },500);
    }

    @Override
    public void onChoose(Integer accountId, boolean choosed) {
        // The indexOf checks keep ids unique. remove receives an Integer, so remove(Object)
        // removes that value, not the element at that index.
        if (choosed) {
            if (selectedIds.indexOf(accountId) == -1) {
                selectedIds.add(accountId);
            }
        } else {
            if (selectedIds.indexOf(accountId) != -1) {
                selectedIds.remove(accountId);
            }
        }
        // Logs the whole selection after every change.
        Logger.log(TAG, selectedIds.toString());
    }

    public SearchTalentIView getSearchView(){
        return this;
    }
}
