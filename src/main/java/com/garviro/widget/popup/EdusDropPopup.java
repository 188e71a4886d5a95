/*
 * Builds a full-screen popup whose RecyclerView shows the given list through an EdusDropAdapter,
 * with this popup acting as the adapter's item listener. The adapter's selection callback and the
 * popup's dismissal are passed on to an optional EdusItemListener. The panel slides in from 450dp
 * above over 200ms and slides back out on exit.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garviro.R;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.adapter.EdusDropAdapter;
import com.garviro.util.DensityUtil;

import java.util.List;

/**
 * Popup listing the given items; a pick is forwarded to onEduSelected.
 */
public class EdusDropPopup extends razerdp.basepopup.BasePopupWindow implements EdusDropAdapter.OnDropItemListener {

    private Context context;

    /**
     * Handed to the adapter by reference, so the rows reflect this exact list.
     */
    private List<EdusResponse.DataBean> items;
    private EdusItemListener listener;

    /**
     * Sets up the list right in the constructor, so the popup is ready to show once it is
     * constructed.
     */
    public EdusDropPopup(Context context, List<EdusResponse.DataBean> items) {
        super(context);
        this.context = context;

        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);

        this.items = items;

        RecyclerView rlv = (RecyclerView) findViewById(R.id.rlv);
        EdusDropAdapter dropAdapter = new EdusDropAdapter(this.items);
        dropAdapter.setOnDropItemListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(dropAdapter);
        dropAdapter.notifyDataSetChanged();
    }

    /**
     * The show animation runs from 450dp above down to rest over 200ms, and the exit animation
     * runs the reverse path.
     */
    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                -DensityUtil.dp2px(getContext(), 450),
                0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                0,
                -DensityUtil.dp2px(getContext(), 450));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        View popup = createPopupById(R.layout.popu_item_drop_txt_layout);
        return popup;
    }

    /**
     * A pick does not close the popup, so the listener must dismiss it when needed.
     */
    @Override
    public void onDropItemSelected(EdusResponse.DataBean item) {
        if (listener != null) listener.onEduSelected(item);
    }

    /**
     * The listener is told only after the base dismissal has run.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null) listener.onDismissed();
    }

    public interface EdusItemListener {
        void onEduSelected(EdusResponse.DataBean item);

        void onDismissed();
    }

    /**
     * Optional, because both callbacks are skipped while it is null.
     */
    public void setOnEdusItemListener(EdusItemListener listener) {
        this.listener = listener;
    }

}
