/*
 * Builds the account-editing screen's graph from six feature modules plus NetComponent's exported
 * bindings; the generated builder must be given a NetComponent before build() succeeds.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.BindWechatModule;
import com.brarovia.newyunketang.injector.modules.ChangeAgeModule;
import com.brarovia.newyunketang.injector.modules.ChangeSexModule;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.UploadHeadModule;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ModifyUserNameModule.class, UploadHeadModule.class, SchoolAuthModule.class, ChangeAgeModule.class, ChangeSexModule.class, BindWechatModule.class})
public interface EditAccountComponent {
    // Fills EditAccountActivity's @Inject members; call it before any of them is read, because
    // they stay null until injection runs.
    void inject(EditAccountActivity editAccountActivity);
}
