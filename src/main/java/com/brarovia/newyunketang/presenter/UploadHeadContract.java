/*
 * Pairs a presenter that takes a File to upload with a view that receives an UploadHeadEntity
 * result and a separate completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UploadHeadEntity;

import java.io.File;

public interface UploadHeadContract {
    interface View{
        void uploadHeadComplete();
        void showUploadHead(UploadHeadEntity uploadHeadEntity);
    }
    interface Presenter{
        void uploadHead(File file);
    }

}
