/*
 * Declares the registration exchange: the presenter submits six account and school fields as
 * strings, and the view receives the resulting entity and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RegisterEntity;

public interface RegisterContract {

    interface Presenter{

        void register(String account,String password,String name,String phone,String code,String schoolID);

    }

    interface View{
        void showRegister(RegisterEntity entity);
        void showRegisterComplete();
    }

}
