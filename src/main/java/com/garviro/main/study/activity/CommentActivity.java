/*
 * Collects a star rating and a written comment and submits them through EvaluatePresenter, closing
 * the screen on success. onCreate reads the target account id, an initial star count and an
 * evaluation type from the intent. The type chooses the label and hint text and, for talent
 * evaluations only, pre-fills the rating bar. The commit click checks the text, then passes the
 * token, account id, rounded rating and text to the presenter. The presenter's success callback is
 * showEvaluation.
 */
package com.garviro.main.study.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.study.iview.EvaluateTalentIView;
import com.garviro.main.study.presenter.EvaluatePresenter;
import com.vise.xsnow.event.BusManager;

//课程评价
public class CommentActivity extends BaseActivity implements EvaluateTalentIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.tv_evaluate_type)
    TextView tvEvaluateType;

    /**
     * commentStar only seeds the rating bar in talent mode; the value that is submitted is read
     * back from the bar, not from this field.
     */
    private int commentStar;//评论的星级
    private Integer accountId;//参与评论人的id
    private String evaluateType;

    @Override
    public BasePresenter createPresenter() {
        return createEvaluatePresenter();
    }

    @Override
    public BaseView createView() {
        return getEvaluateView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.i_want_comment);
        if (getIntent() != null) {
            // A missing extra gives -1, and that -1 is passed on unchanged to the presenter as the
            // account id.
            accountId = getIntent().getIntExtra("accountid", -1);
            commentStar = getIntent().getIntExtra("comment_star", 0);
            evaluateType = getIntent().getStringExtra("evaluate_type");
        }
        // Calling equals on the literal avoids a null check when evaluate_type is absent; any
        // missing or other type falls into the course branch.
        if ("talent_evaluate".equals(evaluateType)) {
            tvEvaluateType.setText("人才评价");
            edt.setHint("觉得这个人怎么样呢，来说说吧...");
            ratingbar.setRating(commentStar);
        } else {
            tvEvaluateType.setText("教程评分");
            edt.setHint("觉得教程怎么样呢？来说说吧...");
        }

    }

    public EvaluatePresenter createEvaluatePresenter() {
        return new EvaluatePresenter();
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
    public void showEvaluation(BaseResponse baseResponse) {
        Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
        // Only talent evaluations post an UpdateTalentsListEntity through the event bus before the
        // screen closes.
        if ("talent_evaluate".equals(evaluateType)) {
            BusManager.getBus().post(new UpdateTalentsListEntity());
        }
        finish();
    }

    /**
     * Only empty text is rejected, so whitespace-only comments still go through. Math.round turns
     * the float rating into whole stars, e.g. 3.5 becomes 4 and 2.4 becomes 2.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(edt.getText().toString())) {
            Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        ((EvaluatePresenter) getPresenter()).
                evaluateTalent(UserPrefs.getToken(this), this.accountId,
                        Math.round(ratingbar.getRating()), edt.getText().toString());
    }

    public EvaluateTalentIView getEvaluateView() {
        return this;
    }
}
