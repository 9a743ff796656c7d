// Stand-in for MobSDK/ShareSDK (cloud sharing service, not served by any registry here): only the members this app calls.
package cn.sharesdk.framework;

public abstract class Platform {
    public abstract String getName();
}
