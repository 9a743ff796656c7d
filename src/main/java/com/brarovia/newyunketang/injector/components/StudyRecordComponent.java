/*
 * Dagger component for StudyRecordFragment, built on NetComponent plus StudyRecordModule.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.StudyRecordModule;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

import dagger.Component;

/**
 * @see StudyRecordFragment
 **/
@Component(dependencies = NetComponent.class,
        modules = StudyRecordModule.class)
public interface StudyRecordComponent {
    void inject(StudyRecordFragment fragment);
}
