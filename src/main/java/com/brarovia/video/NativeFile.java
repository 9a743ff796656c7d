/*
 * Declares static native methods whose bodies come from the "config" shared library, which is
 * loaded when the class is first initialized.
 */
package com.brarovia.video;

public class NativeFile {

    static {
        // On Android this loads libconfig.so; if the library is missing, the first use of the
        // class throws UnsatisfiedLinkError.
        System.loadLibrary("config");
    }
    
    
    /**
     * JNI links each method by package, class and method name, so renaming any of them breaks the
     * link to the library.
     */
    public native static int getFileInfo(final String videoFullPath,Config fileInfo, final String Passwd);
    public native static String getMD52(String str,int time);
    public native static String getMD5(String str,String key);
    public native static byte[] getFileByte(final String videoFullPath, final Config fileInfo);
    public native static String GetFileHashKey(final String videoFullPath, final String seed, final int randomseed);
    public native static void checkSignature();
    public native static String getKey();
    public native static String decryptAuthCode(String authCode, String secret, int key, int time);
    public native static int extractfile(final byte[] buffer, final int len, final Config fileInfo, final String outFullPath);
    
}
