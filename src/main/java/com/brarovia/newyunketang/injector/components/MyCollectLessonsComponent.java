/*
 * Injects MyCollectFragment from MyCollectLessonModule and CollectLessonModule plus NetComponent;
 * no type may be bound by both modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.MyCollectLessonModule;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyCollectLessonModule.class, CollectLessonModule.class})
public interface MyCollectLessonsComponent {
    void inject(MyCollectFragment myCollectFragment);
}
