// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar, by gyf-dev): status-bar styling
// of an activity's window. The content is laid out under the status bar; init() applies the
// status bar colour (transparent or a colour resource), dark or light icons (before Android 6,
// where icons cannot be darkened, the colour is darkened by the given alpha), fitsSystemWindows
// on the content, and pads a title bar down by the status bar's height.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Title bars already padded, so a second call does not pad them again. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity mActivity;
    private final Window mWindow;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float statusBarAlpha;
    private Boolean fits;
    private View titleBarView;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
        this.mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Pads view down by the status bar's height and makes it that much taller. */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || PADDED.containsKey(view)) {
            return;
        }
        int statusBarHeight = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        PADDED.put(view, true);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** statusBarColor is a colour resource. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.statusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        this.titleBarView = view;
        return this;
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = statusBarColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            color = ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha);
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        decor.setSystemUiVisibility(flags);
        mWindow.setStatusBarColor(color);
        if (fits != null) {
            ViewGroup content = (ViewGroup) mWindow.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fits);
                content.getChildAt(0).requestApplyInsets();
            }
        }
        if (titleBarView != null) {
            setTitleBar(mActivity, titleBarView);
        }
    }
}
