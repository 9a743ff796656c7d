/*
 * Requests an SMS code by converting the SMSCodeType enum to its API value and sending it with
 * phone, token and country through ApiService. The call runs on an IO thread, and the reply and
 * end signal reach the view on the main thread. The end signal also follows a failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 获取验证码的presenter层：
 * 数据层，用RxJava
 */

public class GetSMSCodePresenter implements GetSMSCodeContract.Presenter {
    private static final String TAG = "GetSMSCodePresenter";
    private GetSMSCodeContract.View view;
    private ApiService apiService;

    @Inject
    public GetSMSCodePresenter(GetSMSCodeContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getSmsCode(SMSCodeType codeType, String phone, String token, long country) {
        //网络请求在IO线程执行，结果回到主线程
        apiService.getSMSCode(codeType.getCodeType(),phone,token,country)
                //转线程
                .subscribeOn(Schedulers.io())
                //显示在主线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showGetSmsCode(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {//出错时只告知请求结束
                        // Needed because onError ends the stream without onComplete. The view
                        // learns of a failure only as a completion with no preceding
                        // showGetSmsCode call.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.showGetSmsCodeComplete();
                    }
                });
    }
}
