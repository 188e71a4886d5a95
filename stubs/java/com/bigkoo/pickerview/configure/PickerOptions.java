// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.configure.PickerOptions): the
// settings the builders collect and the picker views apply.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

public class PickerOptions {
    public Context context;
    public int textColorConfirm;
    public int textColorCancel;
    public int textSizeSubmitCancel;
    public int textSizeTitle;
    public int textSizeContent;
    public int dividerColor;
    public int textColorCenter;
    public String textContentTitle;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;
}
