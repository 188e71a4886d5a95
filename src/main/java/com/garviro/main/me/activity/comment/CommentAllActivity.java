/*
 * Lets the user rate a company, and for agent accounts also the agent, with a star bar and a text
 * box each, then submits both as one JSON string. The company/agent entity comes from a
 * serializable intent extra and fills the header views. The rating bars and edit texts share
 * single listeners that copy current values into fields. On submit those fields are validated,
 * packed into JSON and passed with the user token to the presenter. The presenter's onCommentAdded
 * callback shows a toast, posts an UpdateApplyRecordList event and closes the screen half a second
 * later.
 */
package com.garviro.main.me.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.applyrecord.CompanyAgentEntity;
import com.garviro.main.me.entity.applyrecord.UpdateApplyRecordList;
import com.garviro.main.me.iview.CommentAllIView;
import com.garviro.main.me.presenter.CommentAllPresnter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论功能实现
 */

public class CommentAllActivity extends BaseActivity implements TextWatcher,RatingBar.OnRatingBarChangeListener, CommentAllIView {

    //中介头像
    @Bind(R.id.civ_agent_head)
    CircleImageView civAgentHead;
    //中介名字
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    //中介城市
    @Bind(R.id.tv_agent_location)
    TextView tvAgentLocation;
    //中介输入框
    @Bind(R.id.edt_agent)
    EditText edtAgent;
    //公司头像
    @Bind(R.id.civ_company_head)
    CircleImageView civCompanyHead;
    //公司名字
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    //公司城市
    @Bind(R.id.tv_com_location)
    TextView tvComLocation;
    //公司输入框
    @Bind(R.id.edt_com)
    EditText edtCom;
    //控件中介
    @Bind(R.id.rl_agent)
    RelativeLayout rlAgent;
    //公司打分
    @Bind(R.id.ratingbar1)
    RatingBar ratingbar1;
    /**
     * Agent score bar, read only when the account role is "agent".
     */
    @Bind(R.id.ratingbar2)
    RatingBar ratingbar2;
    //公司描述
    @Bind(R.id.tv_describe_com)
    TextView tvDescribeCom;
    //中介描述
    @Bind(R.id.tv_describe_agent)
    TextView tvDescribeAgent;
    //标题栏
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    //标题
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * accountId and recruitId are copied from the entity in loadCompanyInfo and only used in the
     * submitted JSON.
     */
    private Integer accountId;
    /**
     * Mirrors edtCom on every text change, so it is null until the user first types in either box.
     */
    private String content;
    private Integer recruitId;
    /**
     * Null means the company bar was never moved. validateInput rejects that.
     */
    private Integer star;
    private String agentContent;
    private Integer agentStar;
    /**
     * Assigned once from the intent. The role check in loadCompanyInfo, validateInput and
     * onViewClicked all read this reference.
     */
    private CompanyAgentEntity companyAgent;

    /**
     * Returns this activity through getIView, so the presenter's view callbacks land on
     * onCommentAdded here.
     */
    @Override
    public BaseView createView() {
        return getIView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.i_want_comment);

        // One listener serves both bars. onRatingChanged uses the bar reference to decide which
        // field to update.
        ratingbar1.setOnRatingBarChangeListener(this);
        ratingbar2.setOnRatingBarChangeListener(this);

        // One watcher serves both boxes. afterTextChanged rereads both, so it does not matter
        // which one fired.
        edtAgent.addTextChangedListener(this);
        edtCom.addTextChangedListener(this);

        loadCompanyInfo();

    }

    /**
     * Reads the entity from the intent and fills the company header. The agent block is filled and
     * shown only for role "agent" and hidden otherwise.
     */
    private void loadCompanyInfo() {

        //拿到传过来的数据
        Intent intent = getIntent();
        if(intent != null){
            // The extra under this key must be a CompanyAgentEntity, or the cast throws
            // ClassCastException.
            companyAgent = (CompanyAgentEntity) intent.getSerializableExtra("comment_company_agent_info");
        }

        // The same "agent" string test decides here whether the agent block shows, and later
        // whether agent fields are validated and sent.
        if(companyAgent.getAccountRole().equals("agent")) {

            rlAgent.setVisibility(View.VISIBLE);

            //设置中介的相关信息
            Glide.with(this).load(companyAgent.getAgentIcon()).into(civAgentHead);
            tvAgentName.setText(companyAgent.getAgentName());
            // Shown as city, a spaced bar and district: city "A" and district "B" display "A | B".
            tvAgentLocation.setText(companyAgent.getCity() + " | " + companyAgent.getDistrict());
        }else{
            rlAgent.setVisibility(View.GONE);
        }
        accountId = companyAgent.getAccountId();
        recruitId = companyAgent.getRecruitId();

        //设置公司相关信息
        Glide.with(this).load(companyAgent.getIcon()).into(civCompanyHead);
        tvCompanyName.setText(companyAgent.getCompany());
        // The company row uses the same city and district values as the agent row.
        tvComLocation.setText(companyAgent.getCity() + " | " + companyAgent.getDistrict());

    }

    /**
     * The cast at the addComment call depends on this returning a CommentAllPresnter.
     */
    public CommentAllPresnter createPresenter(){
        return new CommentAllPresnter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes the screen. Nothing typed is saved.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // validateInput already shows the toast on failure, so this just stops.
        if (!validateInput()){
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("accountId",accountId);
            obj.put("content",content);
            obj.put("recruitId",recruitId);
            obj.put("star",star);
            // Agent keys are added only for the agent role, matching the extra checks in
            // validateInput.
            if (companyAgent.getAccountRole().equals("agent")){
                obj.put("agentContent",agentContent);
                obj.put("agentStar",agentStar);
            }
        } catch (JSONException e) {
            // A JSONException only prints its stack trace, so the string built from obj below is
            // still sent.
            e.printStackTrace();
        }

        // For example accountId 7, recruitId 12, star 4 and content "good" give a JSON object
        // string with those four keys, plus agentContent and agentStar for agents.
        String comment = obj.toString();
        //提交网络数据
        ((CommentAllPresnter)getPresenter()).addComment(UserPrefs.getToken(this),comment);
    }

    /**
     * Returns true only when the company star and text are set and, for role "agent", the agent
     * star and text are too. For example, an agent account with star 3 and content "ok" but no
     * agent rating gets the toast and false. Any failing branch falls through to the final return
     * false.
     */
    private boolean validateInput() {
        // TextUtils.isEmpty treats both null and "" as empty, so a box cleared back to nothing
        // fails too.
        if (star == null || TextUtils.isEmpty(content)){
            Toast.makeText(context, "评价不能为空！", Toast.LENGTH_SHORT).show();
        }else if (companyAgent.getAccountRole().equals("agent")){
            if (agentStar == null || TextUtils.isEmpty(agentContent)){
                Toast.makeText(context, "评价不能为空！", Toast.LENGTH_SHORT).show();
            }else {
                return true;
            }
        }else {
            return true;
        }
        return false;
    }

    @Override
    public void onCommentAdded() {
        Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();
        // The event and finish happen 500 ms after the toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Notifies any subscriber of UpdateApplyRecordList on the bus before this screen
                // closes.
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateApplyRecordList());
                finish();
            }
        },500);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only the bar that changed sets its field, so an untouched bar stays null (not rated).
        // The cast drops fractions: 3.5 becomes 3.
        star = ratingBar == ratingbar1 ? Integer.valueOf((int) rating) : star;
        // fromUser is not checked, so ratings set from code also update these fields.
        agentStar = ratingBar == ratingbar2 ? Integer.valueOf((int) rating) : agentStar;
    }

    /**
     * Empty: only afterTextChanged is needed to mirror the text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rereads both boxes rather than s, because one watcher is attached to both. An empty box
        // yields "", which validateInput treats as missing.
        content = edtCom.getText().toString();
        agentContent = edtAgent.getText().toString();
    }

    /**
     * The activity itself implements CommentAllIView.
     */
    public CommentAllIView getIView() {
        return this;
    }
}
