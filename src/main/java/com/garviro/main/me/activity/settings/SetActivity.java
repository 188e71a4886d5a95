/*
 * Settings screen: on creation it asks BaseInfoPresenter for the latest app version, and the
 * showVersion callback compares the returned version code with the constant 19 to decide whether
 * the system row offers an upgrade. onViewClicked routes each row's tap by view id to one of
 * several actions. It opens SMS verification for the login or payment password, the about page, or
 * a web page for one of two documents, or it clears the login state on exit. The system row opens
 * showUpgradeDialog only after a newer version has been stored in latestVersion. startUpgrade then
 * either downloads through DownloadService or hands the store URL to a viewer.
 */
package com.garviro.main.me.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.activity.webview.WebSettingActivity;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.me.iview.BaseInfoIView;
import com.garviro.main.me.presenter.BaseInfoPresenter;
import com.garviro.main.post.entity.VersionResponse;
import com.garviro.receiver.LoginStateCleaner;
import com.garviro.service.DownloadService;
import com.garviro.util.AppUtils;
import com.garviro.util.DensityUtil;
import com.garviro.util.UserPrefs;

public class SetActivity extends BaseActivity implements BaseInfoIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_sys)
    TextView tvSys;
    @Bind(R.id.rl_sys)
    RelativeLayout rlSys;
    /**
     * Set only by showVersion when the server's code is newer; while null, a tap on the system row
     * does nothing.
     */
    private VersionResponse.DataBean latestVersion;

    /**
     * Whatever is returned here is what getPresenter() yields later; onCreate casts it to
     * BaseInfoPresenter, so the two must stay in step.
     */
    @Override
    public BasePresenter createPresenter() {
        return createBaseInfoPresenter();
    }

    @Override
    public BaseView createView() {
        return getBaseInfoView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the toolbar is set up, the version query is sent with the token and the constant
        // 19, the same value showVersion compares against; the answer comes back through
        // showVersion.
        initToolbar(toolbar, toolbarTitle, R.string.set_account);
        ((BaseInfoPresenter) getPresenter()).queryVersion(UserPrefs.getToken(this), String.valueOf(19));
    }

    public BaseInfoPresenter createBaseInfoPresenter() {
        return new BaseInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }


    @OnClick({R.id.rl_sys, R.id.rl_pw, R.id.rl_pay, R.id.btn_exit, R.id.rl_us, R.id.rl_law, R.id.rl_private})
    public void onViewClicked(View view) {
        // All seven ids bound to this handler are told apart here by view id.
        switch (view.getId()) {
            case R.id.rl_sys:
                // no version info has arrived yet
                if (latestVersion != null) {
                    // When the app is already current, showVersion also makes rlSys unclickable,
                    // so this branch isn't reached in that case.
                    showUpgradeDialog(latestVersion);
                }
                break;
            case R.id.rl_pw:
                // Login and payment password changes share SendSmsActivity; only the intent_type
                // extra tells it which flow to run.
                Intent intent = new Intent(this, SendSmsActivity.class);
                intent.putExtra("intent_type", "set_login_pw");
                startActivity(intent);
                break;
            case R.id.rl_pay:
                intent = new Intent(this, SendSmsActivity.class);
                intent.putExtra("intent_type", "set_pay_pw");
                startActivity(intent);
                break;
            case R.id.btn_exit://退出
                // Logout is left entirely to LoginStateCleaner; this method does not call finish
                // itself.
                new LoginStateCleaner().clearLoginState(this);
                break;
            case R.id.rl_us:
                Intent intent1 = new Intent(this, AboutUsActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_law:
                // Both document rows open WebSettingActivity with intent_type "settings"; only the
                // page file in web_id and the title in web_title differ between them.
                intent1 = new Intent(this, WebSettingActivity.class);
                intent1.putExtra("web_id", "copyright.html");
                intent1.putExtra("intent_type", "settings");
                intent1.putExtra("web_title", "法律声明");
                startActivity(intent1);
                break;
            case R.id.rl_private:
                intent1 = new Intent(this, WebSettingActivity.class);
                intent1.putExtra("web_id", "privacy.html");
                intent1.putExtra("intent_type", "settings");
                intent1.putExtra("web_title", "隐私政策");
                startActivity(intent1);

                break;

        }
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

    /**
     * Required by BaseInfoIView but left empty here, as is showBalance.
     */
    @Override
    public void showHasSetPayPassword(boolean hasSet) {

    }

    @Override
    public void showVersion(final VersionResponse.DataBean versionResponse) {
        // A null reply leaves the row in the state its layout gives it.
        if (versionResponse == null) {
            return;
        }
        // An empty code also leaves the row unchanged. Example: code "20" parses to 20 > 19, so
        // the version is stored, the row turns clickable and shows the update text. Code "19" or
        // lower makes it unclickable with the up-to-date text.
        if (!TextUtils.isEmpty(versionResponse.getVersionCode())) {
            if (Integer.valueOf(versionResponse.getVersionCode()) > 19) {
                latestVersion = versionResponse;
                rlSys.setClickable(true);
                tvSys.setText("有新版本更新");
            } else {
                rlSys.setClickable(false);
                tvSys.setText("当前为最新版本");
            }
        }
    }

    /**
     * Builds the upgrade dialog. A forced update shows only btnUpgrade and ignores outside
     * touches and the back key. Otherwise the cancel/upgrade pair is shown and an outside touch
     * or the back key dismisses it.
     */
    private void showUpgradeDialog(final VersionResponse.DataBean versionResponse) {
        // One layout holds both button sets; the visibility switch below picks the forced or
        // optional one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_upgrade_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        Button btnUpgrade = (Button) view.findViewById(R.id.btn_upgrade);
        LinearLayout llCanCancel = (LinearLayout) view.findViewById(R.id.ll_can_cancel);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvUpgrade = (TextView) view.findViewById(R.id.tv_upgrade);
        // The remark from the version reply becomes the dialog's body text.
        tv.setText(versionResponse.getRemark());
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // btnUpgrade and tvUpgrade both call startUpgrade, so forced and optional modes start the
        // upgrade the same way.
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade(dialog, versionResponse);

            }
        });
        tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUpgrade(dialog, versionResponse);
            }
        });
        if (!versionResponse.isForcedUpdating()) {
            btnUpgrade.setVisibility(View.GONE);
            llCanCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            llCanCancel.setVisibility(View.GONE);
            btnUpgrade.setVisibility(View.VISIBLE);
        }
        dialog.setCanceledOnTouchOutside(!versionResponse.isForcedUpdating());
        dialog.setCancelable(!versionResponse.isForcedUpdating());
        // Background and width are set after show(), once the dialog window exists. The
        // transparent drawable replaces the default frame, and the 240 dp width is converted to
        // pixels so it is the same physical size on any density.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dp2px(this, 240.0F);
        dialog.getWindow().setAttributes(params);
    }


    /**
     * 开始更新app
     *
     * @param dialog
     */
    private void startUpgrade(AlertDialog dialog, VersionResponse.DataBean versionResponse) {
        // The dialog closes first in both branches. If AppUtils reports the download manager
        // enabled, DownloadService gets the store URL under "fileurl". Otherwise a VIEW intent on
        // that URL lets the system choose an app to open it.
        dialog.dismiss();
        if (AppUtils.isDownloadManagerEnabled(this)) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("fileurl", versionResponse.getStoreUrl());
            startService(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(versionResponse.getStoreUrl()));
            startActivity(intent);
        }
    }

    @Override
    public void showBalance(BalanceResponse balanceResponse) {

    }

    public BaseInfoIView getBaseInfoView() {
        return this;
    }


    @Override
    protected void onPause() {
        super.onPause();

    }
}
