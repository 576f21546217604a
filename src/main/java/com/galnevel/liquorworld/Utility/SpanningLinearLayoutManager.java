/*
 * Sizes each item to the available space divided by the item count. Every LayoutParams the manager
 * creates passes through spanLayoutSize. checkLayoutParams rejects params whose size no longer
 * matches, and RecyclerView then regenerates them through generateLayoutParams. The space is the
 * width or height minus padding, so item sizes follow both resizes and changes in item count.
 */
package com.galnevel.liquorworld.Utility;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A LinearLayoutManager that shares the RecyclerView's width (horizontal) or height (vertical)
 * equally among its items, so a few items fill the row (the category icons on Home).
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context) {
        super(context);
    }

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return spanLayoutSize(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Parameters of another size are regenerated, so items follow the current width/height and
        // item count.
        if (!super.checkLayoutParams(lp)) {
            // Params of the wrong class are rejected first, as in LinearLayoutManager.
            return false;
        }
        // With no items there is nothing to divide by, so any params are accepted.
        if (getItemCount() == 0) {
            return true;
        }
        if (getOrientation() == HORIZONTAL) {
            return lp.width == spanSize(getHorizontalSpace());
        }
        return lp.height == spanSize(getVerticalSpace());
    }

    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
        // While the item count is 0, params are returned unchanged; checkLayoutParams resizes them
        // once items exist.
        if (getItemCount() == 0) {
            return layoutParams;
        }
        if (getOrientation() == HORIZONTAL) {
            layoutParams.width = spanSize(getHorizontalSpace());
        } else {
            layoutParams.height = spanSize(getVerticalSpace());
        }
        return layoutParams;
    }

    private int spanSize(int space) {
        // The division is rounded: 1000 px over 3 items gives 333 each, and 1001 px over 2 gives
        // 501. The items can therefore total a pixel or so more or less than the space. Callers
        // check that the item count is not 0 first.
        return (int) Math.round(space / (double) getItemCount());
    }

    private int getHorizontalSpace() {
        // getWidth and getHeight are 0 before the RecyclerView is first measured. Once the real
        // size is known, checkLayoutParams fails for the stale params, so the items are resized.
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }
}
