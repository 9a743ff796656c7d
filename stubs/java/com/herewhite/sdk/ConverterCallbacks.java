// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;

public interface ConverterCallbacks {
    void onProgress(Double progress, ConversionInfo convertInfo);

    void onFinish(ConvertedFiles ppt, ConversionInfo convertInfo);

    void onFailure(ConvertException e);
}
