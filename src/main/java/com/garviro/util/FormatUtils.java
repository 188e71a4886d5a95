package com.garviro.util;

import android.text.TextUtils;
import android.widget.TextView;

public class FormatUtils {


    /**
     * k化
     */

    public static String formatCount(Integer count) {

        if (count == null) {
            return "";
        }

        if (count >= 1000) {
            return String.valueOf(count / 1000) + "k";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 格式化区间方法
     */
    public static void setRangeText(TextView textView, Integer minCount, Integer maxCount) {

        String min = formatCount(minCount);
        String max = formatCount(maxCount);

        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            textView.setText(min + " - " + max);
        } else if (TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            textView.setText(max);
        } else if (!TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText(min);
        }
    }

    /**
     * 判断密码格式是否正确
     */
    public static boolean isValidPassword(String password) {
        // Rejects all-digit, all-lowercase and all-uppercase input; otherwise only ASCII letters,
        // digits and underscores are allowed, at least one. Length is not checked.
        String regx = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)[0-9a-zA-Z_]+$";
        return password.matches(regx);
    }

}
