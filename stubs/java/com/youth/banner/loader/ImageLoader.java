// Stand-in for the Banner 1.4 fork (com.youth.banner, not served by any registry here): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader<K> implements ImageLoaderInterface<ImageView, K> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
