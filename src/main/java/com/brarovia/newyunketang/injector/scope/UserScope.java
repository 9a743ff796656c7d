/*
 * Dagger scope annotation: bindings and components marked @UserScope share one instance per
 * component.
 */
package com.brarovia.newyunketang.injector.scope;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
