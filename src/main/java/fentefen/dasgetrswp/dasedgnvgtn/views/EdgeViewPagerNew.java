/*
 * A ViewPager with the two standard constructors, for use from code and from layout XML; it adds
 * no behaviour of its own.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The panel's pager of edge screens.
 */
public class EdgeViewPagerNew extends ViewPager {

    public EdgeViewPagerNew(Context context) {
        super(context);
    }

    public EdgeViewPagerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
