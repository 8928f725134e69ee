/* Stand-in for Banner 1.4.x's Transformer (com.youth.banner:banner 1.4.10, not served by Maven Central): only what this app calls. */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;

    /** The page coming in stays put underneath while the current page slides away over it. */
    public static class StackTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
        }
    }
}
