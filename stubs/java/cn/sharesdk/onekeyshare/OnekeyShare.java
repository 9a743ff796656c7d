// Stand-in for MobSDK/ShareSDK (cloud sharing service, not served by any registry here): only the members this app calls.
// Nothing is sent anywhere: show() records what was shared in SHARES (newest last), for tests to read.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {
    public static final List<Map<String, Object>> SHARES = new ArrayList<>();

    private final Map<String, Object> params = new HashMap<>();

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    /**
     * The context is ignored, unlike OnekeyShare, which shows its share menu with it; the copy
     * keeps later setters from altering recorded entries.
     */
    public void show(Context context) {
        SHARES.add(new HashMap<>(params));
    }
}
