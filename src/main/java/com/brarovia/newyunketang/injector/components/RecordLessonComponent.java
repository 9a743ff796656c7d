/*
 * Dagger component that builds RecordLessonFragment's graph from NetComponent's exposed bindings
 * plus the two discover-lesson modules; its builder needs a NetComponent before build.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

import dagger.Component;

/**
 * @see RecordLessonFragment
 **/
@Component(dependencies = NetComponent.class,
        modules = {DiscoverLessonCategoryModule.class, DiscoverLessonModule.class})
public interface RecordLessonComponent {
    // Fills the fragment's @Inject fields from this graph, so call it before the fragment reads
    // them.
    void inject(RecordLessonFragment fragment);
}
