/*
 * Fetches one school's details by id on the io scheduler and hands the SchoolEntity to the view on
 * the main thread, ending with searchSchoolComplete whether the request succeeds or fails.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchSchoolPresenter implements SearchSchoolContract.Presenter {

     private SearchSchoolContract.View view;
     private ApiService apiService;
    @Inject
    public SearchSchoolPresenter(SearchSchoolContract.View view, ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }
    @Override
    public void searchSchoolDetail(String schoolId) {
        // The view receives nothing on error besides the completion call, so searchSchoolComplete
        // without a prior showSearchSchool means the lookup produced no entity.
        apiService.searchSchoolDetail(schoolId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchoolEntity schoolEntity) {
                        view.showSearchSchool(schoolEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onComplete here gives the view the same end signal as a
                        // successful request; the error itself is only logged.
                        onComplete();
                        LogUtils.d("查询网校信息失败:"+e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.searchSchoolComplete();
                    }
                });
    }
}
