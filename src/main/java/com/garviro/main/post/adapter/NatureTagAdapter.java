/*
 * Turns nature options into tag views for a FlowLayout. getView sets each tag's starting look from
 * the bean's checked flag: white text on a blue fill when checked, gray text on a white fill with
 * a gray stroke otherwise. onSelected and unSelected let TagAdapter run first and then apply the
 * same two styles to the tapped view. They change only the view and never set the bean's flag
 * themselves.
 */
package com.garviro.main.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.entity.ConditionResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class NatureTagAdapter extends TagAdapter<ConditionResponse.DataBean.NaturesBean> {

    /**
     * Used for inflating tags and for every colour and drawable lookup.
     */
    private  Context context;

    public NatureTagAdapter(Context context, List<ConditionResponse.DataBean.NaturesBean> datas){
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ConditionResponse.DataBean.NaturesBean natureBean) {
        // Inflated with parent but attachToRoot false, so the FlowLayout's layout params apply
        // while the view is returned for the library to add.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_txt_stroke_corner_layout,
                parent, false);
        tv.setText(natureBean.getValue());
        // The two style pairs here must stay identical to those in onSelected and unSelected, or
        // the starting look and the look after a tap would differ.
        if (natureBean.isChecked()) {
            tv.setTextColor(context.getResources().getColor(R.color.Color_White));
            tv.setBackground(context.getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.Custom_7b7f7e));
            tv.setBackground(context.getResources().getDrawable(R.drawable.white_solid_gray_stroke_corner_4dp_shape));
        }
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // TagAdapter's own handling runs before the restyle.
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
