/*
 * Dagger component filling SuperCustomFragment's injected fields by combining NetComponent's
 * exposed bindings with those of three modules. Under @UserScope, bindings annotated with that
 * scope get one instance per component instance.
 */
package com.brarovia.newyunketang.injector.components

import com.brarovia.newyunketang.injector.modules.LessonInfoModule
import com.brarovia.newyunketang.injector.modules.LoadBannerModule
import com.brarovia.newyunketang.injector.modules.SuperCustomModule
import com.brarovia.newyunketang.injector.scope.UserScope
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment
import dagger.Component

@UserScope
@Component(
    dependencies = [NetComponent::class],
    modules = [LoadBannerModule::class,
        SuperCustomModule::class,
        LessonInfoModule::class]
)
interface SuperCustomComponent {
    fun inject(superCustomFragment: SuperCustomFragment)
}
