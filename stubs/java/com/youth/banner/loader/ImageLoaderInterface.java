// Stand-in for the Banner 1.4 fork (com.youth.banner, not served by any registry here): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the page view for one banner item (T) and shows the item (K) in it. */
public interface ImageLoaderInterface<T extends View, K> {
    T createImageView(Context context);

    void displayImage(Context context, K path, T view);
}
