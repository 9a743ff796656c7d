// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

public class ConvertException extends Exception {
    public ConvertException(String message) {
        super(message);
    }
}
