/*
 * Full-screen filter popup for job requirements: education and experience grids plus a salary tag
 * flow, each starting with its first entry chosen. Confirm passes the three current choices to
 * RequireConfirmListener. Education and experience choices arrive through the two onItemSelected
 * overloads, picked by parameter type, while salary comes from the tag layout's click callback by
 * position. The three lists are kept by reference, so checked flags set here land on the caller's
 * beans. Reset restores the first entry of every list, both flags and fields, and every dismissal
 * reports onDismissed to a set listener.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.post.adapter.DegreeMenuAdapter;
import com.garviro.main.post.adapter.ExperienceMenuAdapter;
import com.garviro.main.post.adapter.SalaryTagAdapter;
import com.garviro.util.DensityUtil;
import com.garviro.widget.GridSpacingItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RequirePopup extends BasePopupWindow implements View.OnClickListener, DegreeMenuAdapter.DegreeSelectListener, ExperienceMenuAdapter.ExperienceSelectListener {
    /**
     * Kept for building the layout managers and the salary adapter in bindLists.
     */
    private Context context;
    private DegreeMenuAdapter degreeAdapter;
    private ExperienceMenuAdapter experienceAdapter;
    private RequireConfirmListener listener;
    private List<ConditionResponse.DataBean.EduBean> educations;
    private List<ConditionResponse.DataBean.ExpBean> experiences;
    private List<ConditionResponse.DataBean.SalaryBean> salaries;
    private SalaryTagAdapter salaryAdapter;
    private ConditionResponse.DataBean.EduBean selectedEdu;
    private ConditionResponse.DataBean.ExpBean selectedExp;
    private ConditionResponse.DataBean.SalaryBean selectedSalary;

    public RequirePopup(Context context, List<ConditionResponse.DataBean.EduBean> edus,
                        List<ConditionResponse.DataBean.ExpBean> exps, List<ConditionResponse.DataBean.SalaryBean> salarys) {
        super(context);
        this.context = context;
        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);
        // No copies are made; the adapters later receive these same list objects.
        educations = edus;
        experiences = exps;
        salaries = salarys;

        // The first entry of each list is the default selection
        selectedEdu = educations.get(0);
        selectedExp = experiences.get(0);
        selectedSalary = salaries.get(0);

        // Setting the flags here keeps them in agreement with the default fields before any
        // adapter is built.
        experiences.get(0).setChecked(true);
        educations.get(0).setChecked(true);
        salaries.get(0).setChecked(true);

        final RecyclerView rlvDegree = (RecyclerView) findViewById(R.id.rlv_degree);
        final RecyclerView rlvExperience = (RecyclerView) findViewById(R.id.rlv_experience);
        final TagFlowLayout fltSalary = (TagFlowLayout) findViewById(R.id.fly_salary);
        final TextView tvReset = (TextView) findViewById(R.id.tv_reset);
        final TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        bindLists(rlvDegree, rlvExperience, fltSalary);
    }

    private void bindLists(RecyclerView rlvDegree, RecyclerView rlvExperience, TagFlowLayout fltSalary) {
        degreeAdapter = new DegreeMenuAdapter(educations);
        degreeAdapter.setDegreeListener(this);
        // The decoration gets 4 and spacing 20, the same 4 as the grid's span count; the
        // experience grid below repeats this setup.
        rlvDegree.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        rlvDegree.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        rlvDegree.setAdapter(degreeAdapter);

        experienceAdapter = new ExperienceMenuAdapter(experiences);
        experienceAdapter.setExperienceListener(this);
        rlvExperience.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        rlvExperience.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        rlvExperience.setAdapter(experienceAdapter);

        salaryAdapter = new SalaryTagAdapter(context, salaries);
        // Marks tag position 0 as selected in the flow layout, in step with salaries.get(0) being
        // checked and selectedSalary defaulting to it.
        salaryAdapter.setSelectedList(new int[]{0});
        fltSalary.setAdapter(salaryAdapter);
        fltSalary.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes salaries directly, so the tags must be shown in list order
                // for the right bean to be chosen.
                selectedSalary = salaries.get(position);
                return true;
            }
        });

        degreeAdapter.notifyDataSetChanged();
        experienceAdapter.notifyDataSetChanged();
    }

    // Slides in from above
    @Override
    protected Animation initShowAnimation() {
        // The content starts the negated DensityUtil.dp2px result for 450 above its place and
        // reaches 0 in 200 ms; for example, if that call gave 900, it moves from y -900 to y 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DensityUtil.dp2px(getContext(), 450.0F), 0);
        animation.setDuration(200);
        return animation;
    }

    // Slides out upwards
    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation over the same 200 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtil.dp2px(getContext(), 450.0F));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popu_require_menu_layout);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;
            case R.id.tv_confirm:
                if (null != listener) {
                    // Each value is the last choice made, or the first entry after construction or
                    // reset.
                    listener.onRequireConfirm(selectedEdu, selectedExp, selectedSalary);
                }
                break;
        }
    }

    private void resetSelection() {
        // The three loops apply one rule to each list: index 0 checked and every other entry
        // unchecked, which clears whatever entry was checked before.
        for (int i = 0; i < educations.size(); i++) {
            if (i == 0) {
                educations.get(i).setChecked(true);
            } else {
                educations.get(i).setChecked(false);
            }
        }

        for (int j = 0; j < experiences.size(); j++) {
            if (j == 0) {
                experiences.get(j).setChecked(true);
            } else {
                experiences.get(j).setChecked(false);
            }
        }

        for (int k = 0; k < salaries.size(); k++) {
            if (k == 0) {
                salaries.get(k).setChecked(true);
            } else {
                salaries.get(k).setChecked(false);
            }
        }

        selectedEdu = educations.get(0);
        selectedExp = experiences.get(0);
        selectedSalary = salaries.get(0);

        degreeAdapter.notifyDataSetChanged();
        experienceAdapter.notifyDataSetChanged();
        // The tag flow adapter has its own notifyDataChanged, so the salary tags are rebuilt after
        // the flag changes just like the two grids.
        salaryAdapter.notifyDataChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.EduBean edu) {
        // Only records the choice; the confirm click reads it later.
        selectedEdu = edu;
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.ExpBean exp) {
        selectedExp = exp;
    }

    @Override
    public void onDismiss() {
        // Base dismissal runs first, then the listener is told, whether or not confirm was tapped.
        super.onDismiss();

        if (null != listener) {
            listener.onDismissed();
        }
    }

    public void setOnRequireConfirmListener(RequireConfirmListener listener) {
        this.listener = listener;
    }

    public interface RequireConfirmListener {
        void onRequireConfirm(ConditionResponse.DataBean.EduBean edu, ConditionResponse.DataBean.ExpBean exp, ConditionResponse.DataBean.SalaryBean salary);

        void onDismissed();
    }
}
