/*
 * Lets the user edit the advantage text of a resume and submit it. The text arrives prefilled
 * through the modify_input_hint extra, and the text watcher copies it into advantageText on every
 * change. Tapping the toolbar menu sends it as a one-key JSON body through AdvantagePresenter.
 * When the presenter reports success through onActionDone, an UpdateResume event is posted so a
 * subscribed resume screen can reload, and the activity closes half a second later.
 */
package com.garviro.main.me.activity.resume;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.AdvantagePresenter;
import com.vise.xsnow.event.BusManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvantageActivity extends BaseActivity implements TextWatcher, CommonIView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.edt)
    EditText edt;
    /**
     * Holds the latest editor content; it stays null until afterTextChanged first fires.
     */
    private String advantageText;
    private String inputHint;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.my_advantage);
        toolbarMenu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.complete);
        // Attaching the watcher before the prefill below matters: setText then fires
        // afterTextChanged, so advantageText already holds the prefilled text, and submitting
        // without editing resends it instead of null.
        edt.addTextChangedListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            inputHint = intent.getStringExtra("modify_input_hint");
        }
        // TextUtils.isEmpty covers both a missing extra and an empty string, leaving the editor
        // blank in either case.
        if (!TextUtils.isEmpty(inputHint)){
            edt.setText(inputHint);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advantage;
    }

    @Override
    public AdvantagePresenter createPresenter() {
        return new AdvantagePresenter();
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
        advantageText = s.toString();
    }

    @Override
    public CommonIView createView() {
        return this;
    }
    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        KeyboardUtils.hideKeyboard(this);
        JSONObject ob = new JSONObject();
        try {
            // With advantageText "Good at Java" the body is {"advantage":"Good at Java"}; if it is
            // still null, put removes the key and the body is {}.
            ob.put("advantage", advantageText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((AdvantagePresenter) getPresenter()).saveAdvantage(UserPrefs.getToken(this), ob.toString());
    }

    @Override
    public void onActionDone() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        BusManager.getBus().post(new UpdateResume());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
