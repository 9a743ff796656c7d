/*
 * The presenter fetches auth info for a video from a base url, video id and token; the view gets
 * the result together with the DownloadTask passed in, a completion call, or an error message.
 */
package com.brarovia.newyunketang.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;

public interface VideoContract {
    interface View {
        void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity);

        void loadLocalVideoAuthInfoComplete();

        void showLoadLocalVideoAuthInfoError(String message);
    }

    interface Presenter {
        void loadLocalVideoAuthInfo(DownloadTask task, String baseUrl, String videoid, String token);

    }
}
