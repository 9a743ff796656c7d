/*
 * Fetches auth info for a downloaded video: loadLocalVideoAuthInfo calls ApiService.loadVideoAuth
 * on the io scheduler, caches a response whose code is 0 on disk, and hands every response to the
 * view on the main thread together with the DownloadTask it was asked about. An error reaches the
 * view as a message and is then followed by the usual completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VideoPresenter implements VideoContract.Presenter {
    private VideoContract.View view;
    private ApiService apiService;


    @Inject
    public VideoPresenter(VideoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadLocalVideoAuthInfo(final DownloadTask downloadTask, String baseUrl, String videoid, String token) {
        // The cache key joins the base url, the token and a fixed request path, so the same base
        // url and token always map to the same entry; it is built before the request so the
        // observer can capture it.
        String key = baseUrl + token + "index.php?app=api&mod=Video&act=GetVideoInfo";
        apiService.loadVideoAuth(baseUrl, videoid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocalVideoAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("onSubscribe");
                    }

                    @Override
                    public void onNext(LocalVideoAuthEntity localVideoAuthEntity) {
                        LogUtils.d("解析成功");
                        // Responses with a nonzero code are still shown to the view but are not
                        // cached.
                        if (localVideoAuthEntity.getCode() == 0) {
                            // successful auth info is cached for one day
                            CacheDiskUtils.getInstance().put(key, localVideoAuthEntity, 24 * 3600);
                        }
                        view.showLoadLocalVideoAuthInfo(downloadTask, localVideoAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("GetVideoInfo 解析错误" + e.getLocalizedMessage());
                        // The message is shown first and onComplete runs after it, so the view
                        // sees the error before loadLocalVideoAuthInfoComplete.
                        view.showLoadLocalVideoAuthInfoError(e.getLocalizedMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");
                        view.loadLocalVideoAuthInfoComplete();
                    }
                });
    }
}
