/*
 * Fetches a school's about data by agency id on the IO scheduler and delivers it to the view on
 * the main thread. The view gets showAboutSchool for each response and then aboutSchoolComplete.
 * On failure it gets only aboutSchoolComplete, with no error details.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 描述: 关于指定学校
 */
public class AboutSchoolPresenter implements AboutSchoolContract.Presenter {
    private AboutSchoolContract.View view;
    private ApiService apiService;

    @Inject
    public AboutSchoolPresenter(AboutSchoolContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void aboutSchool(long agencyId) {
        apiService.aboutSchool(agencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AboutSchoolEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AboutSchoolEntity entity) {
                        // Only a successful response (code 0) with data gets the requested id
                        // stamped on it, so the view knows which agency the data belongs to;
                        // aboutSchool(42) sets the data's agency id to 42. Other responses reach
                        // the view unchanged.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            entity.getData().setAgencyId(agencyId);
                        }
                        view.showAboutSchool(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is dropped. Routing to onComplete means the view still
                        // receives aboutSchoolComplete, but it cannot tell failure from success by
                        // this call.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.aboutSchoolComplete();
                    }
                });
    }
}
