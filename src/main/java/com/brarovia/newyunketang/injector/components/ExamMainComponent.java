/*
 * One ExamModule-backed graph, layered on NetComponent, serves three exam screens, each through
 * its own inject overload.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ExamModule;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ExamModule.class)
public interface ExamMainComponent {
     /**
      * Dagger picks the overload by the argument's compile-time type, so pass the concrete
      * fragment or activity, not a supertype.
      */
     void inject(ExamMainFragment examMainFragment);

     void inject(ExamFragment examFragment);

     void inject(ExamActivity2 examActivity2);
}
