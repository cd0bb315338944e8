/*
 * Places children left to right and starts a new line when the next child, with its margins, would
 * overflow the width left after padding. onMeasure splits the children into lines stored in
 * mAllViews and records each line's tallest child in mLineHeight. onLayout then positions children
 * from those lists, so it depends on the lines built by the latest measure pass. The
 * generateLayoutParams overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    // 存放所有的子View
    private List<List<View>> mAllViews = new ArrayList<>();
    // 每一行的高度
    private List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure can run several times per layout, so the lines are rebuilt from scratch each
        // time rather than appended to.
        mAllViews.clear();
        mLineHeight.clear();


        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 记录每一行的Views
        List<View> lineViews = new ArrayList<>();
        // 记录每一行的宽高
        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // The cast holds because the generateLayoutParams overrides below always produce
            // MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 换行
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 保存当前行
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);

                // 重置行
                lineWidth = 0;
                // The overflowing child opens the new line, e.g. with 300px available and widths
                // 120, 120, 100, the third gives 340 and wraps. A first child wider than the whole
                // line saves an empty line of height 0 first.
                lineHeight = childHeight;
                lineViews = new ArrayList<>();
            }

            // Widths include margins, so the wrap test and the positions in onLayout add up the
            // same way.
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }

        // 记录最后一行
        mLineHeight.add(lineHeight);
        // The open line is always saved, so zero children still yields one empty line of height 0.
        mAllViews.add(lineViews);

        // 测量自身
        int selfWidth = widthSize;
        // Width is always the full spec size, so wrap_content fills the available width.
        int totalHeight = 0;
        for (int height : mLineHeight) {
            totalHeight += height;
        }
        totalHeight += getPaddingTop() + getPaddingBottom();
        // AT_MOST and UNSPECIFIED both report the summed line heights plus padding, even when that
        // exceeds an AT_MOST limit.
        int selfHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight;

        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so l, t, r and b are not needed; the lines come
        // from the last onMeasure.
        int lineCount = mAllViews.size();
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();

        for (int i = 0; i < lineCount; i++) {
            List<View> lineViews = mAllViews.get(i);
            int lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped here and take no horizontal space, but onMeasure still
                // measured them into the line widths and heights.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = curLeft + lp.leftMargin;
                int childTop = curTop + lp.topMargin;
                int childRight = childLeft + child.getMeasuredWidth();
                int childBottom = childTop + child.getMeasuredHeight();

                child.layout(childLeft, childTop, childRight, childBottom);

                curLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            curLeft = getPaddingLeft();
            // Each line advances by its tallest child including margins, so shorter children are
            // top-aligned within their line.
            curTop += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get margin-aware params, which onMeasure and onLayout cast to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts params from addView or another parent so the MarginLayoutParams cast cannot
        // fail.
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to wrap_content in both directions, with zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
