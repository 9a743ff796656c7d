/*
 * Wires EnterSchoolDetailFragment with SearchSchoolLikeNameModule bindings and NetComponent's
 * exports; any @Inject field left without a binding fails the build at compile time rather than at
 * runtime.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.view.user.login.fragment.EnterSchoolDetailFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SearchSchoolLikeNameModule.class})
public interface EnterSchoolDetailComponent {
    void inject(EnterSchoolDetailFragment enterSchoolDetailFragment);
}
