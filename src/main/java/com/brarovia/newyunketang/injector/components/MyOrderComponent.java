/*
 * Injects MyOrderFragment from OrderStatusModule and CancelOrderModule plus NetComponent's
 * exports; the builder requires the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CancelOrderModule;
import com.brarovia.newyunketang.injector.modules.OrderStatusModule;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {OrderStatusModule.class, CancelOrderModule.class})
public interface MyOrderComponent {
  void inject(MyOrderFragment myOrderFragment);

}
