/*
 * Supplies an argument-free NavDirections for the action from the school entry screen to its
 * detail screen; the private constructor leaves only the static factory.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarovia.newyunketang.R;

public class EnterSchoolFragmentDirections {
  private EnterSchoolFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionEnterSchoolFragmentToEnterSchoolDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterSchoolFragment_to_enterSchoolDetailFragment);
  }
}
