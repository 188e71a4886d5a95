/*
 * Shows each string of a list as a tag in a flow layout and restyles a tag when the flow layout
 * reports it selected or deselected. getView inflates one text view per entry. The two selection
 * callbacks switch that view between white text on a blue background and gray text on a white,
 * gray-stroked background.
 */
package com.garviro.main.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garviro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SkillTagAdapter extends TagAdapter<String> {
    /**
     * Used to inflate every tag view and to read the colors and drawables the selection callbacks
     * apply.
     */
    private Context context;

    public SkillTagAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // The cast requires the layout's root to be a TextView; onSelected and unSelected cast the
        // same view again and depend on it as well.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_txt_job_detail_skill_layout, parent, false);
        tv.setText(o);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(context.getResources().getColor(R.color.Color_White));
        tv.setBackground(context.getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(context.getResources().getColor(R.color.Custom_7b7f7e));
        tv.setBackground(context.getResources().getDrawable(R.drawable.white_solid_gray_stroke_corner_4dp_shape));
    }

}
