/*
 * Dagger component for VipDetailActivity that combines NetComponent with the VIP free-lesson, VIP
 * explain and VIP check modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.VIPExplainModule;
import com.brarovia.newyunketang.injector.modules.VIPFreeLessonModule;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;

import dagger.Component;

/**
 * @see VipDetailActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {VIPFreeLessonModule.class, VIPExplainModule.class, CheckVIPModule.class})
public interface VipDetailComponent {
    // Fills the activity's @Inject fields from this graph; call it before those fields are read,
    // or they stay null.
    void inject(VipDetailActivity activity);
}
