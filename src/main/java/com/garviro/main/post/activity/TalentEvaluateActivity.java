/*
 * Shows one candidate's profile header and a list of evaluations for that candidate. onCreate
 * reads the candidate record passed in the intent under "evaluated_data" and keeps its account id.
 * It then builds the list adapter and calls loadData, which asks the presenter for evaluations and
 * fills the header from the same record. The presenter answers through showTalentEvaluation, which
 * refills the list shared with the adapter and refreshes it.
 */
package com.garviro.main.post.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.main.post.adapter.TalentEvaluatedAdapter;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.main.post.entity.TalentEvalutedResponse;
import com.garviro.main.post.iview.TalentEvalutedIView;
import com.garviro.main.post.presenter.TalentEvalutedPresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class TalentEvaluateActivity extends BaseActivity implements TalentEvalutedIView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_experience)
    TextView tvExperience;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_short_intro)
    TextView tvShortIntro;
    @Bind(R.id.item)
    RelativeLayout item;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;

    private TalentEvaluatedAdapter adapter;
    /**
     * Handed to the adapter in initAdapter. showTalentEvaluation clears and refills this same list
     * object instead of assigning a new one, then notifies the adapter.
     */
    private List<TalentEvalutedResponse.DataBean> evaluatedList = new ArrayList<>();
    /**
     * Candidate record from the intent; it supplies the account id for the request and every
     * header field shown.
     */
    private ResumeListResponse.DataBean.ResultBean evaluatedData;
    /**
     * Account id of the candidate, passed with the user token when evaluations are requested.
     */
    private Integer accountId;


    @Override
    protected int getLayoutId() {
        return R.layout.talent_evaluate_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar and other bound fields are read only after this call.
        super.onCreate(savedInstanceState);
        // The toolbar's own title is blanked so that toolbarTitle carries the only visible title
        // text.
        toolbar.setTitle("");
        toolbarTitle.setText("经纪人评价");
        // The caller must pass the record under this key. If it is absent, getSerializableExtra
        // returns null and reading the account id on the next line fails.
        evaluatedData = (ResumeListResponse.DataBean.ResultBean) getIntent().getSerializableExtra("evaluated_data");
        accountId = evaluatedData.getAccountId();
        setSupportActionBar(toolbar);
        // initAdapter runs before loadData, so the adapter already exists when evaluation results
        // arrive through showTalentEvaluation.
        initAdapter();
        loadData();

    }

    private void initAdapter() {
        adapter = new TalentEvaluatedAdapter(evaluatedList);
        // Inflated with no parent; BaseQuickAdapter shows this view while the list has no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipe_target.setLayoutManager(layoutManager);
        swipe_target.setAdapter(adapter);
    }


    /**
     * A fresh presenter for this screen; loadData casts getPresenter() back to this type to start
     * the request.
     */
    @Override
    public TalentEvalutedPresenter createPresenter() {
        return new TalentEvalutedPresenter();
    }


    /**
     * Starts the evaluation request with the stored token and the candidate's account id. The
     * header views are filled from the intent record, independent of that request's result.
     */
    private void loadData() {
        ((TalentEvalutedPresenter) getPresenter()).loadTalentEvaluation(UserPrefs.getToken(this),accountId);
        ImageLoader.displayImageCropped(this, evaluatedData.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);
        // A null education string shows as empty text.
        tvDegree.setText(evaluatedData.getEduStr() != null ? evaluatedData.getEduStr() : "");
        // Null experience is shown as "0年", a null age as "0岁".
        tvExperience.setText(evaluatedData.getExp() != null ? evaluatedData.getExp() + "年" : "0年");
        tvAge.setText(evaluatedData.getAge() != null ? evaluatedData.getAge() + "岁" : "0岁");
        tvShortIntro.setText(evaluatedData.getAdvantage() != null ? evaluatedData.getAdvantage() : "");


        // sysTag is a comma-separated list, and at most its first three entries become colored
        // tags, each 16dp high with a 5dp right margin. A null or empty sysTag adds no tags.
        String sysTag = evaluatedData.getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this, 16));
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 5), 0);
            String[] split = sysTag.split(",");
            String s[];
            // Example: "a,b,c,d" splits into four items, so s gets a, b and c. "a,b" splits into
            // two, so s gets both.
            if (split.length>=3){
                s = new String[3];
                for (int i = 0; i < split.length; i++) {
                    if (i < 3)
                        s[i] = split[i];
                }
            }else {
                s = new String[split.length];
                for (int i = 0; i < split.length; i++) {
                    s[i] = split[i];
                }
            }

            TagViewUtils.addColoredTags(this, llTag, s, layoutParams);
        }
    }


    /**
     * The home (up) button closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the list with response.getData() and redraws. getData() must be non-null, because
     * addAll rejects null.
     */
    @Override
    public void showTalentEvaluation(TalentEvalutedResponse response) {
        evaluatedList.clear();
        evaluatedList.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }


    /**
     * Supplies this activity as the TalentEvalutedIView that receives the presenter's results.
     */
    @Override
    public TalentEvalutedIView createView() {
        return this;
    }
}
