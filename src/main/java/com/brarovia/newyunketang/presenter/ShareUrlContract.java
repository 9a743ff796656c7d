/*
 * Defines the view and presenter for loading a share link for a lesson identified by its type and
 * id.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;

public interface ShareUrlContract {
    interface View{
        void showLoadShareUrl(ShareUrlEntity entity);
        void loadShareUrlComplete();
    }
    interface Presenter{
        void loadShareUrl(LessonType type,int id);
    }
}
