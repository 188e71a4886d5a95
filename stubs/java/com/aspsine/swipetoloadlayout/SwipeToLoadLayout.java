// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout, by Aspsine):
// pull-to-refresh and pull-up-to-load-more around one scrolling child. Its children are found by
// id name: swipe_refresh_header (above), swipe_target (the list), swipe_load_more_footer (below).
// Pulling the target down past the header's height (while it cannot scroll up) starts a refresh,
// pulling it up past the footer's height (while it cannot scroll down) starts loading more; the
// listener is told, and the header/footer stay out until setRefreshing(false)/setLoadingMore(false).
// setRefreshing(true)/setLoadingMore(true) start the same way and tell the listener too.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    private static final float DRAG_RATIO = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_DEFAULT;
    /** Vertical offset of the target: &gt; 0 pulled down (header shows), &lt; 0 pulled up (footer shows). */
    private int mOffset;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        if (mTargetView == null && getChildCount() > 0) {
            throw new IllegalStateException("SwipeToLoadLayout needs a child with id swipe_target");
        }
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.mLoadMoreEnabled = enable;
    }

    private boolean isRefreshEnabled() {
        return mRefreshEnabled && mHeaderView != null;
    }

    private boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled && mFooterView != null;
    }

    /** true: shows the header and tells the refresh listener; false: ends a refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (isRefreshEnabled() && mStatus == STATUS_DEFAULT) {
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            reset();
        }
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /** true: shows the footer and tells the load-more listener; false: ends a load. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (isLoadMoreEnabled() && mStatus == STATUS_DEFAULT) {
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            reset();
        }
    }

    private void startRefresh() {
        mStatus = STATUS_REFRESHING;
        // The header is only made visible, whereas the library also calls the header's trigger
        // callbacks (such as onRefresh), which this stub never does.
        mHeaderView.setVisibility(VISIBLE);
        setOffset(triggerHeight(mHeaderView));
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == STATUS_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        mStatus = STATUS_LOADING_MORE;
        mFooterView.setVisibility(VISIBLE);
        setOffset(-triggerHeight(mFooterView));
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == STATUS_LOADING_MORE && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void reset() {
        mStatus = STATUS_DEFAULT;
        // The offset jumps straight to 0, whereas the library scrolls the target back with an
        // animation.
        setOffset(0);
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private int triggerHeight(View view) {
        int height = view.getMeasuredHeight();
        if (height <= 0) {
            height = (int) (64 * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
        invalidate();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        measureEdge(mHeaderView, widthMeasureSpec);
        measureEdge(mFooterView, widthMeasureSpec);
    }

    private void measureEdge(View view, int widthMeasureSpec) {
        if (view != null) {
            // measured even while GONE so the trigger distance is known before it shows
            measureChild(view, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    /** Starts a drag once the finger moved past the slop towards a side that can be pulled. */
    private void checkStartDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (!mDragging && mStatus == STATUS_DEFAULT && mTargetView != null && Math.abs(dy) > mTouchSlop
                && ((dy > 0 && isRefreshEnabled() && !mTargetView.canScrollVertically(-1))
                || (dy < 0 && isLoadMoreEnabled() && !mTargetView.canScrollVertically(1)))) {
            mDragging = true;
            mLastY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                if (mDragging) {
                    int offset = mOffset + (int) ((ev.getY() - mLastY) * DRAG_RATIO);
                    mLastY = ev.getY();
                    if (mHeaderView == null || !isRefreshEnabled()) {
                        offset = Math.min(offset, 0);
                    }
                    if (mFooterView == null || !isLoadMoreEnabled()) {
                        offset = Math.max(offset, 0);
                    }
                    if (mHeaderView != null) {
                        // Only visibility changes during a drag, whereas the library also passes
                        // the pulled distance to the header or footer trigger's onMove.
                        mHeaderView.setVisibility(offset > 0 ? VISIBLE : GONE);
                    }
                    if (mFooterView != null) {
                        mFooterView.setVisibility(offset < 0 ? VISIBLE : GONE);
                    }
                    setOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset > 0 && mOffset >= triggerHeight(mHeaderView)) {
                        startRefresh();
                    } else if (mOffset < 0 && -mOffset >= triggerHeight(mFooterView)) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
