/*
 * Turns page, sort, category, price and keyword filters into a query map and sends it through
 * ApiService on an IO thread. The parsed RecordLessonEntity reaches the view on the main thread.
 * loadDiscoverLessonComplete follows once the request ends, whether it succeeded or failed, so the
 * view can stop loading either way.
 */
package com.brarovia.newyunketang.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 加载分类页数据
 */

public class DiscoverLessonPresenter implements DiscoverLessonContract.Presenter{
    private ApiService apiService;
    private DiscoverLessonContract.View view;

    @Inject
    public DiscoverLessonPresenter(DiscoverLessonContract.View view,ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadDiscoverLesson(int page, SortType sortType, Integer cate, String price, String keyWord) {
        //搞一个map，按照接口规范依次放进去
        Map<String, String> map = new HashMap<>();

        // Only page is always sent; each optional filter is added only when present. For example,
        // page=1, sortType=null, cate=3, price="", keyWord="java" gives page=1, cate=3, price=""
        // and content=java.
        map.put("page", String.valueOf(page));
        if (sortType != null) {
            map.put("sort", String.valueOf(sortType.getSortType()));
        }
        if (cate != null) {
            map.put("cate", String.valueOf(cate));
        }
        if (price != null) {
            map.put("price", price);
        }
        // An empty or null keyword is left out, unlike price, which is still sent when it is an
        // empty string.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("content", keyWord);
        }

        //有了map，参加网络请求了
        apiService.loadDiscoverLesson(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    //请求到数据后
                    @Override
                    public void onNext(RecordLessonEntity recordLessonEntity) {
                        //把值传过去，具体数据见 {@link RecordLessonEntity}
                        view.showLoadDiscoverLesson(recordLessonEntity);
                    }

                    //请求出错后
                    @Override
                    public void onError(Throwable e) {
                        Log.d("发现课程", "onError: " + e.getLocalizedMessage());
                        // RxJava never calls onComplete after onError, so this call makes sure the
                        // view's completion callback still runs after a failed request.
                        onComplete();
                    }

                    //消息返回完毕，告知一声
                    @Override
                    public void onComplete() {
                        view.loadDiscoverLessonComplete();
                    }
                });
    }
}
