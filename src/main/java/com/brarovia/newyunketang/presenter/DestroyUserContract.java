/*
 * Pairs a request carrying one string, des, with view callbacks for the BaseEntity reply and for
 * completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface DestroyUserContract {
    interface View{
        void destroyUserBack(BaseEntity entity);
        void destroyUserComplete();
    }

    interface Presenter{
        void destroyUser(String des);
    }
}
