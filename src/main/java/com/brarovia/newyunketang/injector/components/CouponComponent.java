/*
 * Declares the injector for CouponFragment, which draws on two modules, CouponModule and
 * ChangeCouponCodeModule, plus the NetComponent dependency.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ChangeCouponCodeModule;
import com.brarovia.newyunketang.injector.modules.CouponModule;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {CouponModule.class, ChangeCouponCodeModule.class})
public interface CouponComponent {

    void inject(CouponFragment couponFragment);

}
