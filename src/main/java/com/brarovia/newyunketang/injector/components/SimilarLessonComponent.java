/*
 * Dagger component for SimilarLessonFragment that joins NetComponent's bindings with the
 * discover-lesson and lesson-info modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;

import dagger.Component;

/**
 * @see SimilarLessonFragment
 **/
@Component(dependencies = NetComponent.class,
        modules = {DiscoverLessonModule.class, LessonInfoModule.class})
public interface SimilarLessonComponent {
    // Fills the fragment's @Inject fields from this graph; it must precede any use of those
    // fields.
    void inject(SimilarLessonFragment fragment);
}
