// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk;

public class WhiteSdkConfiguration {
    final String appIdentifier;
    final boolean log;

    public WhiteSdkConfiguration(String appIdentifier, boolean log) {
        this.appIdentifier = appIdentifier;
        this.log = log;
    }
}
