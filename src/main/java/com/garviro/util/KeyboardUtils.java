/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and tells whether a touch
 * fell outside an EditText, which a caller can use to decide when to hide it. The show and toggle
 * calls are posted to a Handler on the calling thread's looper, so that thread must have a Looper.
 */
package com.garviro.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide for, so nothing happens.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // 隐藏软键盘
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 切换软键盘状态
     */
    public static void toggleKeyboard(final Activity activity) {
        // A zero delay still defers the toggle until the current message on this looper has
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 0);

    }

    /**
     * 显示软键盘
     *
     * @param context
     * @param view    输入框焦点View
     */
    public static void showKeyboard(final Context context, final EditText view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    // Focus is requested first because the input method shows only for the view it
                    // is serving.
                    view.requestFocus();
                    inputManager.showSoftInput(view, 0);
                }
            }
        }, 500);

    }

    /**
     * 隐藏键盘
     */
    public static Boolean hideKeyboardFor(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // 强制隐藏输入法键盘
            return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判定是否需要隐藏
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on the border counts as outside. For
            // an EditText at (100, 200) in the window, 300 wide and 50 high, a touch is inside
            // only when 100 < x < 400 and 200 < y < 250.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null view, or a view that is not an EditText, returns false.
        return false;
    }

}
