/*
 * Pager transformer that cancels each page's slide by translating it back by position times width,
 * then cross-fades instead: alpha is 1 at position 0 and 0 at ±1.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeOutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * (page.getWidth()));
        page.setAlpha(1.0f - Math.abs(position));
    }
}
