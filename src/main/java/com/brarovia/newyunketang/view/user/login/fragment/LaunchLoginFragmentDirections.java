/*
 * Provides one NavDirections per navigation action leaving the login screen. Each one wraps only
 * the action id and carries no arguments, so it can be passed to a NavController's navigate as it
 * is.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarovia.newyunketang.R;

public class LaunchLoginFragmentDirections {
  /**
   * The private constructor prevents instances, so the class only offers its static factory
   * methods.
   */
  private LaunchLoginFragmentDirections() {
  }

  /**
   * The action id must exist in the navigation graph that the NavController uses, or navigation
   * fails at run time.
   */
  public static NavDirections actionLaunchLoginFragmentToLaunchRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchLoginFragment_to_launchRegisterFragment);
  }

  public static NavDirections actionLaunchLoginFragmentToLaunchForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchLoginFragment_to_launchForgotPasswordFragment);
  }

  public static NavDirections actionLaunchLoginFragmentToLaunchBindPhoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchLoginFragment_to_launchBindPhoneFragment);
  }

  public static NavDirections actionLaunchLoginFragmentToLaunchOutLineLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchLoginFragment_to_launchOutLineLoginFragment);
  }

  public static NavDirections actionLaunchLoginFragmentToLaunchWechatBindYKTAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchLoginFragment_to_launchWechatBindYKTAccountFragment);
  }
}
