/*
 * Static NavDirections factories for leaving the login screen: four local actions toward register,
 * forget, protocol and user-info destinations, plus the global pay and login actions delegated to
 * MobileNavigationDirections.
 */
package com.calnobex.document.pay.ui.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries only the action id and an empty argument bundle; a
   * NavController rejects the id at run time unless it is an action reachable from the current
   * destination.
   */
  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToProtocolFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_protocolFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToUserInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_userInfoFragment);
  }

  @NonNull
  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
