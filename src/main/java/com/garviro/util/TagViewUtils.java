/*
 * Builds tag-style text in two ways. One joins up to four strings with " | " and colours the
 * separators. The other adds small TextView tags to a LinearLayout, either in a fixed grey style
 * or each in its own colour taken from a "text_color" entry. All tag views get the same
 * LayoutParams object passed in, and sizes are converted from dp with DensityUtil.
 */
package com.garviro.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.app.log.Logger;

public class TagViewUtils {
    // 多个tag变色
    public static void setColoredTagText(Context mContext, TextView textView, String string1, String string2, String string3, String string4) {

        StringBuilder stringBuilder = new StringBuilder();
        // Empty or null strings are skipped; when string1 is empty the text starts with a
        // separator, so "", "cd" gives " | cd".
        if (!TextUtils.isEmpty(string1)) {
            stringBuilder.append(string1);
        }
        if (!TextUtils.isEmpty(string2)) {
            stringBuilder.append(" | ").append(string2);
        }
        if (!TextUtils.isEmpty(string3)) {
            stringBuilder.append(" | ").append(string3);
        }
        if (!TextUtils.isEmpty(string4)) {
            stringBuilder.append(" | ").append(string4);
        }

        // If all four strings are empty, the text is empty and no span is set.
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        Logger.log("====stringBuilder=====" + stringBuilder.toString());
        // Each " | " is coloured where it stands in the text, so skipped (empty) strings, a leading
        // separator included, do not shift the spans. For "ab","cd","ef" the text is "ab | cd | ef",
        // with separators at 2–5 and 7–10.
        for (int i = stringBuilder.indexOf(" | "); i >= 0; i = stringBuilder.indexOf(" | ", i + " | ".length())) {
            // Each span reads the colour resource afresh and is inclusive at both ends, so text
            // inserted at a separator's edges would take its colour.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.long_string)),
                    i, i + " | ".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);

    }


    /**
     * 获取TagView
     */
    public static void addTagView(Context context, LinearLayout linearLayout, String str, LinearLayout.LayoutParams lp) {
        // Each call adds one grey, 12sp tag, centred in its box, with 5dp of horizontal padding.
        TextView tagTextView = new TextView(context);
        tagTextView.setText(str);
        tagTextView.setTextColor(context.getResources().getColor(R.color.grey_hex_9b));
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTextView.setPadding(DensityUtil.dp2px(context, 5), 0, DensityUtil.dp2px(context, 5), 0);
        tagTextView.setLayoutParams(lp);
        tagTextView.setGravity(Gravity.CENTER);
        tagTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_color_solid_shape));
        linearLayout.addView(tagTextView);
    }

    /**
     * 获取Colo的TagView
     */
    public static void addColoredTags(Context context, LinearLayout linearLayout, String[] str, LinearLayout.LayoutParams lp) {
        if (str == null) {
            return;
        }

        int colorWhite = context.getResources().getColor(R.color.color_white);
        for (int i = 0; i < str.length; i++) {
            // Each entry is split on "_": the first part is the text and the second is a colour
            // for Color.parseColor. "新品_#FF6600" gives the text 新品 in #FF6600, with a 0.5dp border
            // of the same colour on a white fill with 2dp corners. An entry without "_", or with a
            // colour parseColor rejects, throws.
            String[] s1 = str[i].split("_");
            int colorInt = Color.parseColor(s1[1]);
            TextView tagTextView = new TextView(context);
            tagTextView.setText(s1[0]);
            tagTextView.setTextColor(colorInt);
            tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagTextView.setPadding(DensityUtil.dp2px(context, 2), 0, DensityUtil.dp2px(context, 2), 0);
            tagTextView.setLayoutParams(lp);
            tagTextView.setGravity(Gravity.CENTER);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DensityUtil.dp2px(context, 2));
            gradientDrawable.setStroke(DensityUtil.dp2px(context, 0.5f), colorInt);
            gradientDrawable.setColor(colorWhite);
            tagTextView.setBackground(gradientDrawable);

            linearLayout.addView(tagTextView);
        }

    }


}
