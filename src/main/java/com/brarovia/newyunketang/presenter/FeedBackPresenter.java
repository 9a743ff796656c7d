/*
 * Submits user feedback as a multipart request. It reads the logged-in user's OAuth token pair
 * from UserManager, wraps each file path as a form part, and sends these with the text fields
 * through ApiService. The reply reaches the view on the main thread. feedBackComplete follows on
 * both success and failure.
 */
package com.brarovia.newyunketang.presenter;

import android.util.Log;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;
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

/**
 * 反馈界面模板
 */

public class FeedBackPresenter implements FeedBackContract.Presenter {
    private ApiService apiService;
    private FeedBackContract.View view;

    @Inject
    public FeedBackPresenter(FeedBackContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    private static final String TAG = "FeedBackPresenter";
    @Override
    public void feedback(String title, String content, String type, String contact, ArrayList<String> fileList) {

    //添加token验证（取当前登录用户）
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        // The token and its secret come from the current login user and go with every feedback
        // request alongside the form fields.
        String oauth_token = loginUser.getOauth_token();
        String oauth_token_secret = loginUser.getOauth_token_secret();

        //将file集体添加进来
        List<MultipartBody.Part> filePartList = new ArrayList<>();
        // fileList must not be null, because size() is called on it directly; an empty list sends
        // the request with no file parts.
        for (int i = 0; i < fileList.size(); i++) {
            // Each entry is a local file path; the form part uses only the file's name from
            // getName, not the full path, as its filename.
            File file = new File(fileList.get(i));
            //请求体
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            //表单字段名依次为 file0、file1……
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file" + i, file.getName(), requestBody);
            filePartList.add(filePart);
        }
    //进入网络请求
        apiService.feedback(title,content,oauth_token,oauth_token_secret,type,contact,filePartList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showFeedBack(baseEntity);
                        Log.d(TAG, "onNext: "+baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The completion callback runs before the error is logged, so for a failed
                        // request the "onComplete" log line appears ahead of the error message.
                        onComplete();
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.feedBackComplete();
                        Log.d(TAG, "onComplete: ");
                    }
                });
    }
}
