/*
 * Implements VideoLifeContract.Presenter over a view and an ApiService passed to its constructor,
 * which carries no @Inject annotation.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

public class VideoLifePresenter implements VideoLifeContract.Presenter {
    private VideoLifeContract.View view;
    private ApiService apiService;

    public VideoLifePresenter(VideoLifeContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadVideoLife(String courseId, String lessonId) {
    }
}
