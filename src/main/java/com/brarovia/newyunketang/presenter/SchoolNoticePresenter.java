/*
 * Fetches the notices for a school, identified by a long id, and hands each emitted entity to
 * showSchoolNotice. Work runs on the io scheduler, and delivery happens on the Android main
 * thread. The sequence ends with showSchoolNoticeComplete both on success and on failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolNoticeEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SchoolNoticePresenter implements SchoolNoticeContract.Presenter {

    private ApiService apiService;
    private SchoolNoticeContract.View view;

    @Inject
    public SchoolNoticePresenter(ApiService apiService,SchoolNoticeContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadSchoolNotice(long schoolId) {
        apiService.loadSchoolNotice(schoolId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolNoticeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchoolNoticeEntity value) {
                            view.showSchoolNotice(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told the load is complete before the error's localized
                        // message is logged through LogUtils.d. The error itself is never passed
                        // to the view.
                        onComplete();
                        LogUtils.d("SchoolNoticeError :" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.showSchoolNoticeComplete();
                    }
                });
    }
}
