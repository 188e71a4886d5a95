/*
 * Shows a summary of a subject the user is about to buy, read from a BuySubjectEntity passed in
 * the intent, and lets the user cancel or go on to pay. onCreate fills the views and caches
 * subjectId and price, which pay reads later when a pay click arrives through onViewClicked.
 * Without a payment password, pay hands off to SendSmsActivity to set one. With one, it compares
 * the stored balance with price and either opens a recharge dialog or forwards to PayActivity.
 * Both hand-offs finish this screen, while the dialog leaves it open.
 */
package com.garviro.main.me.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.settings.SendSmsActivity;
import com.garviro.main.me.entity.BuySubjectEntity;

public class BuySubjectActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_count1)
    TextView tvCount1;

    /**
     * subjectId and price keep their default of 0 when no entity arrives, and pay then passes
     * those zeros onward.
     */
    private int subjectId;
    private BuySubjectEntity subjectEntity;
    private int price;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.buy_subject);

        Intent intent = this.getIntent();
        if (intent != null) {
            // When the extra is missing this yields null, and the views keep whatever the layout
            // gives them.
            subjectEntity = (BuySubjectEntity) intent.getSerializableExtra("subject_info");
        }

        if (subjectEntity != null) {
            subjectId = subjectEntity.getSubjectId();

            tvCompanyName.setText(subjectEntity.getPromulgatorTitle());

            ImageLoader.displayImageTransformed(this, subjectEntity.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, ivCover);

            tvTitle.setText(subjectEntity.getTitle());

            tvTime.setText(TimeUtils.formatDuration(subjectEntity.getTotalTime()));

            price = subjectEntity.getPrice();
            // The same integer fills all three views, so a price of 30 shows 30 in tvPrice,
            // tvCount and tvCount1.
            tvPrice.setText(String.valueOf(price));
            tvCount.setText(String.valueOf(price));
            tvCount1.setText(String.valueOf(price));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_subject;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen calls no presenter, so it returns null here and in createView, and all its
        // logic stays in the activity.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Only the two ids bound to this method reach it; any other id would fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }


    private void pay() {
        // buy_id, buy_type and intent_type set_and_buy carry the pending purchase into
        // SendSmsActivity, so the subject can still be bought once the password is set.
        if (!UserPrefs.hasSetPayPw(this)) {

            Intent intent = new Intent(this, SendSmsActivity.class);
            intent.putExtra("buy_id", subjectId);
            intent.putExtra("buy_type", "buy_subject");
            intent.putExtra("intent_type", "set_and_buy");
            this.startActivity(intent);

            this.finish();
        } else {//判断余额是否大于课程价格
            // A balance equal to price passes: with balance 30 and price 30 the flow goes on to
            // PayActivity, while a balance of 29 opens the dialog.
            if (UserPrefs.getBalance(this) < price) {
                showRechargeDialog();
                return;
            }

            // PayActivity reads subject_id, intent_type and count_fubi, and the intent type
            // buy_subject selects its subject purchase call.
            Intent intent = new Intent(BuySubjectActivity.this, PayActivity.class);
            intent.putExtra("subject_id", subjectId);
            intent.putExtra("intent_type", "buy_subject");
            intent.putExtra("count_fubi", price);
            startActivity(intent);

            // Finishing removes this screen from the back stack, so leaving PayActivity does not
            // return here.
            finish();
        }
    }

    private void showRechargeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recharg_layout, null);

        Button btnRecharge = (Button) view.findViewById(R.id.btn_recharge);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        // This is the dialog's own tv_count, a different view from the activity's tvCount field,
        // and it shows the stored balance.
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvCount.setText(UserPrefs.getBalance(this) + "");


        builder.setView(view);
        final AlertDialog dialog = builder.create();

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(BuySubjectActivity.this, RechargeActivity.class));
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // The width is set after show(), once the dialog window exists, using 320 passed through
        // DensityUtil.dp2px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtil.dp2px(this, 320.0F);
        dialog.getWindow().setAttributes(params);

    }
}
