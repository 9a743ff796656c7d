package com.brarovia.newyunketang.utils;

import android.util.Log;

import com.brarovia.newyunketang.wifi.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class FolderFileScanner {
    private static final String TAG = "FolderFileScanner";

    private static FolderFileScanner folderFileScanner = null;

    private File downloadFile = new File(Constants.getDownloadDir());

    public interface OnSearchListener {
        void searchFile(String path);
    }

    public boolean isStop() {
        return isStop;
    }

    //设置是否暂停扫描
    public void setStop(boolean stop) {
        isStop = stop;
    }

    private boolean isStop;

    public static FolderFileScanner getInstance() {
        if (folderFileScanner == null) {
            folderFileScanner = new FolderFileScanner();
        }
        return folderFileScanner;
    }

    // 要搜索的文件集合
    private static ArrayList<String> scanFiles = new ArrayList<String>();

    private static LinkedList<File> queueFiles = new LinkedList<>();

    //使用递归的方式来扫描特定文件
    public ArrayList<String> scanFilesWithRecursion(String paths, String type) {
        ArrayList<String> result = new ArrayList<String>();

        File temp = new File(paths);
        if (!temp.isDirectory()) {
            //不是文件目录
            Log.e(TAG, "scanFilesWithRecursion: " + paths + " input path is not a Directory ");
            return scanFiles;
        }
        if (temp.isDirectory()) {
            File[] files = temp.listFiles();
            int l = files.length;
            for (int i = 0; i < l; i++) {
                if (files[i].isDirectory()) {
                    result.add(files[i].getAbsolutePath());
                    scanFilesWithRecursion(files[i].getAbsolutePath(), type);
                } else {
                    if (files[i].getName().endsWith(type)) {
                        scanFiles.add(files[i].getAbsolutePath());
                    }
                }
            }
        }
        return scanFiles;
    }

    //使用非递归的方式来扫描特定文件
    public ArrayList<String> scanFilesWithNoRecursion(String paths, String type, OnSearchListener listener) {

        //1.如果队列不为空，先清空队列
        if (queueFiles.size() > 0) {
            queueFiles.clear();
        }

        //2.设置可以开始扫描
        isStop = false;

        //3.开始扫描文件，记录扫描的特定文件
        if (scanFiles.size() > 0) {
            scanFiles.clear();
        }
        File root = new File(paths);
        if (!root.isDirectory()) {
            //不是文件目录
            Log.e(TAG, "scanFilesWithNoRecursion: " + paths + "\" input path is not a Directory ");
            return scanFiles;
        }
        File[] files = root.listFiles();
        for (File f : files) {
            if (f.isDirectory()) {
                //如果是文件目录则将其加入队列
                queueFiles.add(f);
            } else {
                //如果不是文件目录则判断是否是我们所需的文件，如果是则加入列表
                if (f.getName().endsWith(type)) {
                    scanFiles.add(f.getAbsolutePath());
                }
            }
        }
        while (!queueFiles.isEmpty()) {
            //4.取出队列中的目录逐个扫描
            File temp = queueFiles.removeFirst();
            File[] tempFiles = temp.listFiles();

            if (tempFiles == null) {
                continue;
            }
            for (int i = 0; i < tempFiles.length; i++) {

                //5.如果不暂停扫描，则继续这个过程，如果暂停则直接返回
                if (isStop) {
                    return scanFiles;
                }

                //6.判断是文件or文件夹
                if (tempFiles[i].isDirectory()) {
                    //7.如果是文件目录加入队列
                    queueFiles.add(tempFiles[i]);

                    //8.通知调用者最新扫描的文件
                    if (listener != null) {
                        listener.searchFile(tempFiles[i].getAbsolutePath());
                    }
                } else {
                    //9.如果不是文件目录，判断是否是我们所需格式，如果是就加入列表
                    if (listener != null) {
                        listener.searchFile(tempFiles[i].getAbsolutePath());
                    }
                    if (tempFiles[i].getName().endsWith(type)) {
                        scanFiles.add(tempFiles[i].getAbsolutePath());
                    }
                }
            }
        }

        //删除下载文件夹下的文件 禁止扫描
        Iterator<String> iterator = scanFiles.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().contains(downloadFile.getAbsolutePath())) {
                LogUtils.d("下载的文件，禁止扫描");
                iterator.remove();
            }
        }

        return scanFiles;
    }

}
