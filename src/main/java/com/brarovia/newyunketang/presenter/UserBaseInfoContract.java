/*
 * The presenter fetches base info for a user id, and the view receives the outcome through one
 * callback whose argument may be null.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserBaseEntity;

public interface UserBaseInfoContract {
    interface View{
        void getUserBaseInfoComplete(UserBaseEntity userBaseEntity);
    }
    interface Presenter{
        void getUserBaseInfo(String userId);
    }
}
