/*
 * Runs a school name search on the io scheduler and delivers the result, any error and a final
 * completion call to the view on the Android main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchSchoolLikeNamePresenter implements SearchSchoolLikeNameContract.Presenter {
    private ApiService apiService;
    private SearchSchoolLikeNameContract.View view;
    @Inject
    public SearchSchoolLikeNamePresenter(ApiService apiService,SearchSchoolLikeNameContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void searchSchoolName(final String name, final boolean isSelectEnable) {
        apiService.searchSchool(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchSchoolLikeNameEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchSchoolLikeNameEntity searchSchoolEntity) {
                        view.showSearchSchoolName(searchSchoolEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the error first and the message is logged;
                        // onComplete is then called directly, so searchSchoolNameComplete runs
                        // after errors as well as after success.
                        view.showSearchSchoolNameError(e);
                        LogUtils.d("搜索网校异常："+e.getLocalizedMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.searchSchoolNameComplete(name,isSelectEnable);
                    }
                });
    }
}
