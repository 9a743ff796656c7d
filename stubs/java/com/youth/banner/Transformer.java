// Stand-in for the Banner 1.4 fork (com.youth.banner, not served by any registry here): only the members this app calls.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.CardTransformer;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Card = CardTransformer.class;
}
