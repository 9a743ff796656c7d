/*
 * Navigation directions for this fragment: one factory returns a no-argument action to the
 * create-account screen, and the private constructor prevents instances.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarovia.newyunketang.R;

public class LaunchWechatBindYKTAccountFragmentDirections {
  private LaunchWechatBindYKTAccountFragmentDirections() {
  }

  public static NavDirections actionLaunchWechatBindYKTAccountFragmentToLaunchWechatCreateYKTAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_launchWechatBindYKTAccountFragment_to_launchWechatCreateYKTAccountFragment);
  }
}
