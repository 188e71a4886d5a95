/*
 * Lets the user start a job search by typing a query and pressing the keyboard action, or by
 * tapping one of four fixed hot labels, and lists past queries from SearchJobRepository below.
 * Both paths open SearchResultActivity with the same three extras, the search flag, the query text
 * and the from_map flag taken from the launching intent, and then finish this screen. Typed
 * queries are stored with insertIfAbsent before leaving; tapped labels are not stored.
 * readFromMapFlag runs in onCreate, before any search can start, so fromMap holds the caller's
 * value when it is forwarded.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.db.repository.SearchJobRepository;
import com.garviro.main.post.adapter.RecentHistoryAdapter;
import com.garviro.main.post.entity.HomeLabel;
import com.garviro.main.post.entity.db.SearchJobEntity;
import com.garviro.util.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索职位页
 */

public class SearchJobActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @Bind(R.id.edtSearch)
    EditText edtSearch;
    @Bind(R.id.rlv_recent)
    RecyclerView rlvRecent;
    @Bind(R.id.fl_hot)
    TagFlowLayout flHot;

    private List<HomeLabel> labels;
    /**
     * Stays false when the launching intent lacks the from_map extra, and is forwarded unchanged
     * to the results screen.
     */
    private boolean fromMap = false;

    private SearchJobRepository searchJobDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        searchJobDao = new SearchJobRepository();
        // Every editor action from the search field reaches onEditorAction, whatever its action
        // id.
        edtSearch.setOnEditorActionListener(this);
        readFromMapFlag();
        initHotLabels();
        initRecentHistory();
    }

    private void readFromMapFlag() {
        Intent intent = getIntent();
        if (intent != null){
            fromMap = intent.getBooleanExtra("from_map",false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id check means only the back icon closes the screen.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    private void initHotLabels() {
        labels = new ArrayList<>();
        labels.add(new HomeLabel(0,"打字员"));
        labels.add(new HomeLabel(1,"城市经理"));
        labels.add(new HomeLabel(2,"车险销售专员"));
        labels.add(new HomeLabel(3,"招商经理"));
        flHot.setAdapter(new TagAdapter<HomeLabel>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, HomeLabel s) {
                // Inflating with flHot as parent but without attaching gives the label the
                // parent's layout params while the tag layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(SearchJobActivity.this)
                        .inflate(R.layout.item_txt_stroke_corner_layout,
                                flHot, false);
                tv.setText(s.getLabelName());
                return tv;
            }
        });
        flHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchJobActivity.this,SearchResultActivity.class);
                intent.putExtra("from_search_job",true);
                // The label is found by position in the same list given to the adapter, so the
                // tapped tag and its text match.
                intent.putExtra("from_search_job_content",labels.get(position).getLabelName());
                intent.putExtra("from_map",fromMap);
                startActivity(intent);
                finish();
                // Returning true reports the tap as handled.
                return true;
            }
        });
    }

    private void initRecentHistory() {
        // History is read once, at creation, so queries saved later show only on the next visit.
        List<SearchJobEntity> list = searchJobDao.listAll();
        RecentHistoryAdapter adapter = new RecentHistoryAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvRecent.setLayoutManager(manager);
        rlvRecent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Trimming makes a query of only spaces count as empty.
        String searchContent = v.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)){
            Toast.makeText(context,"请输入搜索内容！",Toast.LENGTH_SHORT).show();
            // Returning true consumes the action, so the user stays on this screen with the prompt
            // shown.
            return true;
        }

        SearchJobEntity entity = new SearchJobEntity();
        entity.setMJobName(searchContent);
        // insertIfAbsent is used so a repeated query is not stored again.
        searchJobDao.insertIfAbsent(entity);
        startSearchResult(searchContent);
        // Returns false, which tells the framework the action was not consumed, after the results
        // screen has already been started.
        return false;
    }

    private void startSearchResult(String searchContent) {
        // Hides the keyboard before this screen is left.
        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent(SearchJobActivity.this,SearchResultActivity.class);
        intent.putExtra("from_search_job",true);
        intent.putExtra("from_search_job_content",searchContent);
        intent.putExtra("from_map",fromMap);
        startActivity(intent);
        // Finishing removes this screen, so going back from the results returns to the screen that
        // opened the search.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_job;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
