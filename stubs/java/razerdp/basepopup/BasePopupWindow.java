// Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow, by razerdp): a popup over an
// android.widget.PopupWindow whose view the subclass makes in onCreatePopupView(); it plays the
// subclass's show animation on showing and its exit animation before dismissing.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Context mContext;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        this.mContext = context;
        this.mPopupView = onCreatePopupView();
        this.mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
    }

    /** The popup's view, usually createPopupById(layout). */
    public abstract View onCreatePopupView();

    /** Animation played on the popup view when it shows. */
    protected abstract Animation initShowAnimation();

    /** Animation played on the popup view before it is dismissed; null for none. */
    protected Animation initExitAnimation() {
        return null;
    }

    public View createPopupById(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** A slide by fractions of the parent's height, e.g. from 1 (below) to 0 (in place). */
    protected Animation getTranslateVerticalAnimation(float fromYValue, float toYValue, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromYValue, Animation.RELATIVE_TO_PARENT, toYValue);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** A touch outside the popup dismisses it. */
    public BasePopupWindow setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        mPopupWindow.setOutsideTouchable(dismissWhenTouchOutside);
        return this;
    }

    /** The back key dismisses the popup (it takes focus while showing). */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mPopupWindow.setFocusable(backPressEnable);
        return this;
    }

    /** The popup may cover the whole screen, status bar included. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    /** Shows the popup over the whole window. */
    public void showPopupWindow() {
        View parent = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : mPopupView;
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup below anchorView. */
    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView);
        startShowAnimation();
    }

    private void startShowAnimation() {
        mDismissing = false;
        Animation animation = initShowAnimation();
        if (animation != null) {
            mPopupView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = initExitAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mPopupView.startAnimation(animation);
        mPopupView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDismissing = false;
                mPopupView.clearAnimation();
                mPopupWindow.dismiss();
            }
        }, animation.getDuration());
    }

    @Override
    public void onDismiss() {
    }
}
