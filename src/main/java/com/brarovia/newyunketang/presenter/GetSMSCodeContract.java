/*
 * Interfaces for requesting an SMS verification code: the presenter takes the code type, phone,
 * token and country, and the view gets the reply and a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 获取短信验证码p层约束类
 */

public interface GetSMSCodeContract {
    interface View {
        void showGetSmsCode(BaseEntity baseEntity);
        void showGetSmsCodeComplete();
    }

    interface Presenter {
        void getSmsCode(SMSCodeType codeType,String phone,String token,long country);
    }
}
