/*
 * Loads the auth entity for a school, identified by a string id, through ApiService and passes it
 * to the view. The request is subscribed on the io scheduler and observed on the Android main
 * thread. Each emitted entity goes to showLoadSchoolAuth. The view then gets
 * loadSchoolAuthComplete on normal completion and on failure alike.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SchoolAuthPresenter implements SchoolAuthContract.Presenter {

    private SchoolAuthContract.View view;
    private ApiService apiService;

    @Inject
    public SchoolAuthPresenter(SchoolAuthContract.View view,ApiService apiService){
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadSchoolAuth(String schoolId) {
        apiService.loadSchoolAuth(schoolId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchoolAuthEntity value) {
                            view.showLoadSchoolAuth(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is neither logged nor forwarded. Delegating to onComplete only
                        // guarantees that the view still leaves its loading state.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadSchoolAuthComplete();
                    }
                });
    }
}
