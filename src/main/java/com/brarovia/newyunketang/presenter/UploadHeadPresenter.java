/*
 * Uploads a file for the logged-in user: uploadHead wraps it as one multipart part, sends it with
 * the user's oauth token and secret through ApiService on the io scheduler, and hands the response
 * to the view on the main thread. uploadHeadComplete reaches the view after a success and after a
 * failure alike.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.utils.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadHeadPresenter implements UploadHeadContract.Presenter {
    private UploadHeadContract.View view;
    private ApiService apiService;

    @Inject
    public UploadHeadPresenter(UploadHeadContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void uploadHead(File file) {
        // The current login user supplies both credentials sent with the request.
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        List<MultipartBody.Part> filedata = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The part uses the form field "filedata" and carries the file's own name as its file
        // name.
        MultipartBody.Part filedatapart = MultipartBody.Part.createFormData("filedata", file.getName(), requestBody);
        filedata.add(filedatapart);
        apiService.uploadHead(loginUser.getOauth_token(), loginUser.getOauth_token_secret(), filedata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadHeadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadHeadEntity uploadHeadEntity) {
                        view.showUploadHead(uploadHeadEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload skips showUploadHead and discards the error, so only the
                        // completion callback reaches the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.uploadHeadComplete();
                    }
                });
    }
}
