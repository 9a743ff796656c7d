/*
 * Dagger component for LaunchRegisterFragment that merges NetComponent's exposed bindings with six
 * modules: SMSCode, Register, User, AboutSchool, CheckVIP and HighCustom.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment;

import dagger.Component;

/**
 * @see LaunchRegisterFragment
 **/
@Component(dependencies = NetComponent.class,
        modules = {SMSCodeModule.class, RegisterModule.class, UserModule.class, AboutSchoolModule.class, CheckVIPModule.class, HighCustomModule.class})
public interface RegisterComponent {
    // Fills the fragment's @Inject fields; every type those fields or their constructors need must
    // come from a listed module or NetComponent, or the graph fails at compile time.
    void inject(LaunchRegisterFragment fragment);
}
