/*
 * Makes ViewPager pages stack in place and fade instead of sliding: onPreTransform cancels the
 * pager's horizontal scroll, and transformPage fades each page by its distance from the center.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {

        onPreTransform(page, position);

        if (position < 0) {
            // Alpha is 1 + position here, so position -0.25 gives 0.75, the same alpha that
            // position 0.25 gets below.
            page.setAlpha(1 - -1 * position);
            page.setClickable(false);
        }

        if (position >= 0) {

            page.setClickable(true);
            final float translationX = -page.getWidth() * position;

            page.setTranslationX(translationX);
            page.setAlpha(1 - position);


        }

    }

    protected void onPreTransform(@NonNull View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
    }

}
