// Stand-in for the Banner 1.4 fork (com.youth.banner, not served by any registry here): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
