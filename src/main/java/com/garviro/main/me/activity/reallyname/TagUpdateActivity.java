/*
 * Lets the user pick profile tags grouped by industry and hands the choice back to the caller.
 * onCreate reads the current tags from the "TAGS" extra, wires the save button, shows a loader and
 * asks the presenter for conditions. showConditions then builds one checkable tag group per
 * industry, preselects the tags already chosen and keeps selectedTags in step with taps. Saving
 * returns both the tags and the industry list as the activity result.
 */
package com.garviro.main.me.activity.reallyname;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.light.android.taggroup.TagGroup;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.iview.AddNewJobIView;
import com.garviro.main.me.presenter.AddNewJobPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标签编辑
 **/
public class TagUpdateActivity extends BaseActivity implements AddNewJobIView {
    /**
     * Shared by the save handler and every tag group's listener. It holds plain tag titles, so the
     * same title in two industries counts as one entry.
     */
    private ArrayList<String> selectedTags;
    private String userToken;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_menu) TextView toolbar_menu;
    @Bind(R.id.linearlayout_tag) LinearLayout linearlayout_tag;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Refilled from each conditions response and sent back with the result under
     * "mIndustriesList".
     */
    private ArrayList<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.tag_update);
        selectedTags = (ArrayList<String>) getIntent().getSerializableExtra("TAGS");
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setText("保存");
        toolbar_menu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked only on save: with six tags chosen the toast shows and the
                // screen stays open, with five it closes.
                if (selectedTags.size() > 5) {
                    Toast.makeText(TagUpdateActivity.this, "最多只能选择5个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("TAGS", selectedTags);
                bundle.putSerializable("mIndustriesList", industries);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The loader stays up until showConditions hides it after the presenter answers.
        showLoading();
        loadIndustries();
    }

    @Override
    public AddNewJobPresenter createPresenter() {
        return new AddNewJobPresenter();
    }

    @Override
    public void onJobSaved() {

    }

    private void loadIndustries() {
        userToken = UserPrefs.getToken(this);
        ((AddNewJobPresenter) getPresenter()).queryConditions(userToken);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showEducation(EdusResponse data) {

    }

    @Override
    public void showConditions(ConditionResponse.DataBean data) {
        industries.clear();
        industries.addAll(data.getIndustries());
        // Each industry gets its own inflated item, whose title row and tag group are appended to
        // linearlayout_tag.
        for (int j = 0; j < industries.size(); j++) {
            // positions of the already selected tags within this industry
            List<Integer> s = new ArrayList<>();
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_tag, null, false);
            List<String> strs = new ArrayList<>();
            for (int i = 0; i < industries.get(j).getSubs().size(); i++) {
                strs.add(industries.get(j).getSubs().get(i).getTitle());
                for (int z = 0; z < selectedTags.size(); z++) {
                    if (industries.get(j).getSubs().get(i).getTitle().equals(selectedTags.get(z))) {
                        s.add(i);
                        // Stopping at the first match adds index i at most once, even if
                        // selectedTags holds the title twice.
                        break;
                    }
                }
            }
            ((TextView) itemView.findViewById(R.id.title_tv)).setText(industries.get(j).getTitle());
            TagGroup tagGroup = (TagGroup) itemView.findViewById(R.id.tag_group);
            tagGroup.setTags(strs);
            tagGroup.setMode(TagGroup.Mode.CHECKABLE);
            // Example: subs [A, B, C] with selectedTags [C] give s = [2], so the third child is
            // clicked to show it checked.
            for (int x = 0; x < s.size(); x++) {
                tagGroup.getChildAt(s.get(x)).performClick();
            }
            // The listener is attached after the preselecting clicks, so those clicks do not pass
            // through onTagClick and remove the tags from selectedTags.
            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(String text) {
                    // Toggles membership: with [A, B], tapping A leaves [B] and tapping C gives
                    // [B, C].
                    if (selectedTags.indexOf(text) != -1) {
                        selectedTags.remove(selectedTags.indexOf(text));
                    } else {
                        selectedTags.add(text);
                    }
                }
            });
            linearlayout_tag.addView(itemView);
        }
        hideLoading();
    }

    @Override
    public AddNewJobIView createView() {
        return this;
    }
}
