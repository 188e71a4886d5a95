// Stand-in for TagGroup (com.light.android.taggroup.TagGroup, a fork of gujun's android-taggroup
// with a checkable mode): a wrapping group of tag chips made from setTags().
// Default mode: the tags are followed by one more child (a "+" chip the app gives a click
// action); a tap on a tag checks it (one at a time) and a tap on the checked tag deletes it,
// telling OnTagChangeListener.onDelete. Mode.CHECKABLE: no extra child; a tap toggles the tag's
// checked state. Every tap on a tag is also told to OnTagClickListener.
package com.light.android.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup {
    public enum Mode {
        CHECKABLE
    }

    public interface OnTagChangeListener {
        /**
         * This stub never calls onAppend, since it has no editable input tag; in the library,
         * onAppend is called when text typed into the trailing input tag is submitted.
         */
        void onAppend(TagGroup tagGroup, String tag);

        void onDelete(TagGroup tagGroup, String tag);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private static final int COLOR = 0xFF49C120;

    private final float density;
    private boolean checkable;
    private final List<String> tags = new ArrayList<>();
    private OnTagChangeListener onTagChangeListener;
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to the superclass, so chip colors, text size, padding and spacing here are
     * fixed values, whereas the library reads them from its XML attributes.
     */
    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        rebuild();
    }

    public void setMode(Mode mode) {
        this.checkable = mode == Mode.CHECKABLE;
        rebuild();
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.onTagChangeListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<String> tagList) {
        tags.clear();
        if (tagList != null) {
            tags.addAll(tagList);
        }
        rebuild();
    }

    public String[] getTags() {
        return tags.toArray(new String[0]);
    }

    private void rebuild() {
        removeAllViews();
        for (String tag : tags) {
            addView(newTagView(tag));
        }
        if (!checkable) {
            TextView add = newChip("+");
            add.setTextColor(Color.GRAY);
            addView(add);
        }
    }

    private TextView newTagView(final String tag) {
        final TextView view = newChip(tag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkable) {
                    setChecked(view, !view.isSelected());
                } else if (view.isSelected()) {
                    tags.remove(indexOfChild(view));
                    removeView(view);
                    if (onTagChangeListener != null) {
                        onTagChangeListener.onDelete(TagGroup.this, tag);
                    }
                } else {
                    for (int i = 0; i < tags.size(); i++) {
                        setChecked((TextView) getChildAt(i), false);
                    }
                    setChecked(view, true);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            }
        });
        setChecked(view, false);
        return view;
    }

    private TextView newChip(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = dp(12);
        int v = dp(4);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setStroke(dp(1), COLOR);
        background.setColor(Color.WHITE);
        view.setBackground(background);
        view.setTextColor(COLOR);
        return view;
    }

    private void setChecked(TextView view, boolean checked) {
        view.setSelected(checked);
        ((GradientDrawable) view.getBackground()).setColor(checked ? COLOR : Color.WHITE);
        view.setTextColor(checked ? Color.WHITE : COLOR);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int spacing = dp(8);
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + spacing + w > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), widthSize > 0 ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getWidth() - getPaddingRight();
        int spacing = dp(8);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
