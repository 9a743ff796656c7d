/*
 * Fetches two kinds of remote data off the main thread and hands the results to an injected view
 * on the main thread. Each load call subscribes a new anonymous observer to an ApiService stream,
 * so the view and service fields, set once in the constructor, are the only state the presenter
 * holds. The view learns of every outcome, success or failure, through its callbacks rather than
 * through a return value.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HighCustomPresenter implements HighCustomContract.Presenter {
    private HighCustomContract.View view;
    private ApiService apiService;

    @Inject
    public HighCustomPresenter(HighCustomContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadH5Config(String configName) {
        // Subscribing on io runs the request in the background, and observing on mainThread means
        // every view call below happens on the main thread.
        apiService.h5config_v2(configName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<H5ConfigEntity>() {
                    // Each call to loadH5Config builds its own observer, so this flag starts false
                    // for every request.
                    private boolean received;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(H5ConfigEntity h5ConfigEntity) {
                        received = true;
                        view.loadH5ConfigComplete(h5ConfigEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String t = e.getLocalizedMessage();
                        LogUtils.d("loadH5ConfigError:" + t);
                        // An error ends the stream without onComplete, so this null is the only
                        // signal the view gets on failure. For example, one item then completion
                        // gives the entity once, an empty completion gives null once, and an error
                        // gives null once.
                        view.loadH5ConfigComplete(null);
                    }

                    @Override
                    public void onComplete() {
                        // This also runs after onNext. The view is only called with null when no
                        // entity was delivered.
                        if (!received) {
                            view.loadH5ConfigComplete(null);
                        }
                    }
                });
    }

    @Override
    public void loadHighCustom(final long schoolId) {
        // schoolId is final so the anonymous observer can still read it later in onNext.
        apiService.loadHighCustom(schoolId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HighCustomEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HighCustomEntity data) {
                        // Stamps the requested id onto the inner payload so it travels with the
                        // entity; when getData() is null, only the id argument passed to the view
                        // carries it.
                        if (data.getData() != null) {
                            data.getData().setSchoolId(schoolId);
                        }
                        view.showLoadHighCustom(schoolId,data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view first gets the message, and then onComplete below
                        // adds loadHighCustomComplete, so success and failure both end with that
                        // call.
                        view.loadHighCustomError(e.getLocalizedMessage());

                        String error = e.getLocalizedMessage();
                        LogUtils.d("HighCustomError:" + error);
                        String error1 = e.getLocalizedMessage();
                        LogUtils.d(error1);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadHighCustomComplete();
                    }
                });
    }
}
