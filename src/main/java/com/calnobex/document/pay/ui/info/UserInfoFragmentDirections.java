/*
 * Static NavDirections factories for this screen; both forward to the global pay and login actions
 * in MobileNavigationDirections, so every screen shares one definition.
 */
package com.calnobex.document.pay.ui.info;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class UserInfoFragmentDirections {
  private UserInfoFragmentDirections() {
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
