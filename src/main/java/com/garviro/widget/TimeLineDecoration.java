package com.garviro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.util.DensityUtil;

/**
 * Draws a vertical time line left of a list's rows, with a marker beside each row. The row type
 * comes from the ItemPositionCallback: 1 is the first row (line runs down from its marker), 2 the
 * last row (line runs down to its marker), 0 any other row (line runs through). Sizes are in dp,
 * colours and markers are resource ids.
 */
public class TimeLineDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineWidth;
    private int topSpace;
    private int leftSpace;
    private float markerSize;
    private Drawable beginMarker;
    private Drawable middleMarker;
    private Drawable endMarker;
    private ItemPositionCallback itemPositionCallback;

    public TimeLineDecoration(Context context) {
        this.context = context;
    }

    public TimeLineDecoration setLineColor(int colorRes) {
        linePaint.setColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public TimeLineDecoration setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    /**
     * Distance from a row's top to the centre of its marker.
     */
    public TimeLineDecoration setTopSpace(int topSpace) {
        this.topSpace = topSpace;
        return this;
    }

    /**
     * Distance from the list's left edge to the line. The rows are moved right by twice this.
     */
    public TimeLineDecoration setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
        return this;
    }

    /**
     * Half the side of a marker.
     */
    public TimeLineDecoration setMarkerSize(float markerSize) {
        this.markerSize = markerSize;
        return this;
    }

    public TimeLineDecoration setBeginMarker(int drawableRes) {
        beginMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setMiddleMarker(int drawableRes) {
        middleMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setEndMarker(int drawableRes) {
        endMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setItemPositionCallback(ItemPositionCallback itemPositionCallback) {
        this.itemPositionCallback = itemPositionCallback;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(DensityUtil.dp2px(context, leftSpace) * 2, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float lineX = parent.getPaddingLeft() + DensityUtil.dp2px(context, leftSpace);
        int halfMarker = DensityUtil.dp2px(context, markerSize);
        linePaint.setStrokeWidth(DensityUtil.dp2px(context, lineWidth));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int type = itemPositionCallback == null ? 0 : itemPositionCallback.getPositionType(position);
            float markerY = child.getTop() + DensityUtil.dp2px(context, topSpace);
            Drawable marker;
            if (type == 1) {
                c.drawLine(lineX, markerY, lineX, child.getBottom(), linePaint);
                marker = beginMarker;
            } else if (type == 2) {
                c.drawLine(lineX, child.getTop(), lineX, markerY, linePaint);
                marker = endMarker;
            } else {
                c.drawLine(lineX, child.getTop(), lineX, child.getBottom(), linePaint);
                marker = middleMarker;
            }
            if (marker != null) {
                marker.setBounds((int) lineX - halfMarker, (int) markerY - halfMarker,
                        (int) lineX + halfMarker, (int) markerY + halfMarker);
                marker.draw(c);
            }
        }
    }

    /**
     * Tells the decoration which kind of row sits at a position.
     */
    public interface ItemPositionCallback {
        /**
         * @return 1 first row, 2 last row, 0 any other row
         */
        int getPositionType(int position);
    }
}
