/*
 * Lets the user pick job benefits as tags and returns them as one comma-joined string. initGifts
 * starts from four fixed options, merges in the comma list passed as job_gift so each passed value
 * is preselected, and gives the options and selection to the tag layout. The add button opens
 * another screen for a custom benefit, which onActivityResult appends and preselects. Confirm
 * joins the selected options and returns them with result code 4115. Indices in selectedGifts
 * point into giftOptions, which after initGifts is only appended to.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.adapter.SkillTagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JobGiftActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fly_gift)
    TagFlowLayout flyGift;

    private SkillTagAdapter tagAdapter;
    /**
     * Tag texts; positions in this list are the selection indices.
     */
    private List<String> giftOptions = new ArrayList<>();
    private String jobGift;
    /**
     * Positions in giftOptions that are selected; replaced by the layout's own selected set when
     * either button is clicked.
     */
    private Set<Integer> selectedGifts = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.add_job_gift);
        initGifts();
    }

    private void initGifts() {
        // Clearing stops a second call from duplicating the four defaults.
        giftOptions.clear();
        giftOptions.add("五险一金");
        giftOptions.add("带薪年假");
        giftOptions.add("周末双休");
        giftOptions.add("年度旅游");
        Intent intent = getIntent();
        if (intent != null) {
            jobGift = intent.getStringExtra("job_gift");
        }
        tagAdapter = new SkillTagAdapter(this, giftOptions);
        if (!TextUtils.isEmpty(jobGift)) {
            // Gifts passed in are preselected; ones not among the defaults are appended first
            String[] array = jobGift.split(",");
            for (int i = 0; i < array.length; i++) {
                // Example: with the four defaults, a passed list holding the third default and a
                // new value X selects index 2, appends X at index 4 and selects 4. A value
                // repeated in the list matches its first entry, and the set ignores the duplicate
                // index.
                if (giftOptions.contains(array[i])) {
                    selectedGifts.add(giftOptions.indexOf(array[i]));
                } else {
                    giftOptions.add(array[i]);
                    selectedGifts.add(giftOptions.size() - 1);
                }
            }
        }
        tagAdapter.setSelectedList(selectedGifts);
        flyGift.setAdapter(tagAdapter);
        flyGift.setOnTagClickListener(this);
    }

    @OnClick({R.id.tv_add, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The layout's current selection is kept so onActivityResult can add the new
                // gift's index to it.
                selectedGifts = flyGift.getSelectedList();
                // 4114 is the request code here and also the result code that onActivityResult
                // expects back.
                startActivityForResult(new Intent(this, AddNewJobGiftActivity.class), 4114);
                break;
            case R.id.btn_confirm:
                selectedGifts = flyGift.getSelectedList();
                if (selectedGifts != null && selectedGifts.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // The joined text follows the set's iteration order, not the order of the tags
                    // on screen.
                    for (Integer position : selectedGifts) {
                        Logger.log("======" + giftOptions.get(position));
                        sb.append(giftOptions.get(position));
                        sb.append(",");
                    }
                    String s = "";
                    // Drops the trailing comma; for example, options at 0 and 2 give their two
                    // texts separated by one comma.
                    if (!TextUtils.isEmpty(sb.toString())) {
                        s = sb.toString().substring(0, sb.toString().length() - 1);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("add_gift", s);
                    // The caller reads the joined text from add_gift under result code 4115.
                    setResult(4115, intent);
                    finish();
                } else {
                    // With nothing selected the screen stays open and only shows a toast.
                    Toast.makeText(context, "请选择福利！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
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
    protected int getLayoutId() {
        return R.layout.activity_job_gift;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 4114, so a back press on the add screen, which returns a cancel code,
        // changes nothing.
        if (requestCode == 4114 && resultCode == 4114 && data != null) {
            String newGift = data.getStringExtra("add_new_gift");
            giftOptions.add(newGift);
            selectedGifts.add(giftOptions.size() - 1);
            // The enlarged selection is pushed to the adapter so the new tag appears already
            // selected.
            tagAdapter.setSelectedList(selectedGifts);
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Returns true without acting; the selection is read from flyGift only when a button is
        // clicked.
        return true;
    }
}
