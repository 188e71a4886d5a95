/*
 * Full-screen drop-down list of resume states that forwards the tapped state to
 * ResumeDropListener. The popup registers itself as the adapter's selection listener, so a tap
 * flows from the adapter to onStateSelected and then to the listener. Nothing here dismisses the
 * popup on selection. Every dismissal reports onDismissed to a set listener.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garviro.R;
import com.garviro.main.post.adapter.ReceiveResumeDropAdapter;
import com.garviro.main.post.entity.ResumeStateEntity;
import com.garviro.util.DensityUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ResumeDropPopup extends BasePopupWindow implements ReceiveResumeDropAdapter.OnResumeStateSelectedListener {
    private ResumeDropListener listener;
    private List<ResumeStateEntity> items;
    private Context context;

    public ResumeDropPopup(Context context, List<ResumeStateEntity> lists) {
        super(context);
        this.context = context;
        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);
        // Stored by reference; the adapter below receives this same list object.
        items = lists;

        final RecyclerView rlvResumeDrop = (RecyclerView) findViewById(R.id.rlv);
        // The adapter is kept only in this local variable, so this class cannot refresh the list
        // through it later.
        ReceiveResumeDropAdapter adapter = new ReceiveResumeDropAdapter(items);
        adapter.setOnRecyclerItemListener(this);
        rlvResumeDrop.setLayoutManager(new LinearLayoutManager(context));
        rlvResumeDrop.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    // Slides in from above
    @Override
    protected Animation initShowAnimation() {
        // The content starts the negated DensityUtil.dp2px result for 450 above its place and
        // reaches 0 in 200 ms; if that call gave 900, it would move from y -900 to y 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DensityUtil.dp2px(getContext(), 450.0F), 0);
        animation.setDuration(200);
        return animation;
    }

    // Slides out upwards
    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtil.dp2px(getContext(), 450.0F));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popu_item_drop_txt_layout);
    }

    @Override
    public void onStateSelected(ResumeStateEntity state) {
        // A tap with no listener set is dropped.
        if (null != listener) {
            listener.onResumeStateSelected(state);
        }
    }

    @Override
    public void onDismiss() {
        // Base dismissal runs first, then the listener is told, whether or not a state was chosen.
        super.onDismiss();

        if (null != listener) {
            listener.onDismissed();
        }
    }

    public void setOnItemListener(ResumeDropListener listener) {
        this.listener = listener;
    }

    public interface ResumeDropListener {
        void onResumeStateSelected(ResumeStateEntity stateEntity);

        void onDismissed();
    }
}
