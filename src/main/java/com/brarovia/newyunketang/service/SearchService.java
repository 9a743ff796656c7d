/*
 * Scans files under a path for a suffix through FolderFileScanner on an RxJava io thread, and
 * reports to a listener on the main thread through the binder that onBind returns. During a scan,
 * each found path reaches the scanner callback, but it is emitted only while a shared flag is set.
 * A Timer sets the flag every 16 ms and each emission clears it, so progress updates arrive at
 * most about once per tick. When the scan returns, its result replaces the binder's stored list,
 * the stream completes, the timer is cancelled and the listener receives the list.
 * setOnSearchStatusListener must be called before searchPath for any callback to reach the caller.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.FolderFileScanner;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchService extends Service {

    public static final String ACTION_SEARCH = "SearchService_ACTION_SEARCH";

    public SearchService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d("启动服务成功");
        // Each bind builds a new SearchBind, so the listener, the result list and the progress
        // flag belong to that binder alone.
        return new SearchBind();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d("关闭服务");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("搜索服务创建成功");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("搜索服务开启");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.d("搜索服务关闭");
        super.onDestroy();
    }

    public static class SearchBind extends Binder {
        /**
         * Gate for progress emission: the timer thread sets it to true and the scanner callback on
         * the io thread sets it back to false after letting one path through.
         */
        boolean isShowCurrentPath = true;

        /**
         * Holds the results of the last completed scan; this same list object is passed to
         * complete().
         */
        private ArrayList<String> searchPaths = new ArrayList<>();

        public void searchPath(String path, String suffix){
            LogUtils.d("开始搜索");

            // A new Timer is made for every search and is cancelled only in onComplete, which
            // onError also reaches.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isShowCurrentPath = true;
                }
            },0,16);

            // subscribeOn(io) runs the scan off the main thread, and observeOn(main) delivers
            // onNext and onComplete on the main thread, so listener callbacks may touch the UI.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    LogUtils.d("subscribe");

                    ArrayList<String> list = FolderFileScanner.getInstance().scanFilesWithNoRecursion(path, suffix, new FolderFileScanner.OnSearchListener() {
                        @Override
                        public void searchFile(String filePath) {
                            // An empty path is skipped without clearing the flag, so the next
                            // non-empty path in the same tick can still be shown.
                            if(isShowCurrentPath && !TextUtils.isEmpty(filePath)) {
                                emitter.onNext(filePath);
                                isShowCurrentPath = false;
                            }
                        }
                    });

                    // The list is replaced rather than appended to, so repeated searches on one
                    // binder do not pile up results.
                    if(searchPaths.size() > 0){
                        searchPaths.clear();
                    }
                    searchPaths.addAll(list);
                    emitter.onComplete();

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtils.d("Disposable");
                }

                @Override
                public void onNext(String path) {
                    LogUtils.d(path);
                    if(onSearchStatusListener != null){
                        onSearchStatusListener.currentSearchPath(path);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d("onError" + e.getLocalizedMessage());
                    // An error still ends like a completion: the timer stops and the listener gets
                    // searchPaths, which then still holds the previous search's results, or
                    // nothing, because addAll was never reached.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    LogUtils.d("onComplete");
                    timer.cancel();
                    if(onSearchStatusListener != null){
                        onSearchStatusListener.complete(searchPaths);
                    }

                }
            });

        }

        private OnSearchStatusListener onSearchStatusListener;

        public void setOnSearchStatusListener(OnSearchStatusListener onSearchStatusListener) {
            // A null argument is ignored, so this setter cannot clear a listener that was already
            // set.
            if(onSearchStatusListener != null) {
                this.onSearchStatusListener = onSearchStatusListener;
            }
        }

        /**
         * complete is called once per search with the full list, and currentSearchPath with
         * throttled progress paths.
         */
        public interface OnSearchStatusListener{
            void complete(ArrayList<String> paths);
            void currentSearchPath(String path);
        }
    }
}
