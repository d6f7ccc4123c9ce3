/*
 * Linear layout manager that, after each scroll step, rescales every attached child by how far its
 * center is from the middle of the list. A child at the middle draws at full size, and scale falls
 * linearly to 0.85 as that distance grows to 90% of half the list's height or width. Scroll
 * requests on the axis that does not match the orientation return 0 without moving anything.
 * Scaling happens only inside the two scroll methods, so children keep their current scale until
 * the list first scrolls.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * Fraction removed from the scale at the far end, giving a minimum scale of 0.85.
     */
    private final float mShrinkAmount = 0.15f;
    /**
     * Fraction of half the list's extent at which shrinking reaches its minimum.
     */
    private final float mShrinkDistance = 0.9f;

    public CenterZoomLayoutManager(final Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != VERTICAL) {
            return 0;
        }
        // The base class moves the children first, so the distances below use their post-scroll
        // positions.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);

        float midpoint = getHeight() / 2.f;
        float d0 = 0.f;
        float d1 = mShrinkDistance * midpoint;
        float s0 = 1.f;
        float s1 = 1.f - mShrinkAmount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint =
                    (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
            // Clamping the distance to d1 keeps any child farther out at exactly 0.85 instead of
            // shrinking further.
            float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
            // Example: for a height of 1000, midpoint is 500 and d1 is 450; a child centered at
            // 275 has d of 225, so scale = 1 - 0.15 * 225 / 450 = 0.925.
            float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != HORIZONTAL) {
            return 0;
        }
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

        float midpoint = getWidth() / 2.f;
        float d0 = 0.f;
        float d1 = mShrinkDistance * midpoint;
        float s0 = 1.f;
        float s1 = 1.f - mShrinkAmount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint =
                    (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
            // Uses the same interpolation as the vertical case, measured along the width instead
            // of the height.
            float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
            float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }
}
