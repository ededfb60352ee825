/*
 * Static factories for two global navigation actions. Each returns an ActionOnlyNavDirections that
 * holds only the action id and no arguments. The private constructor keeps the class from being
 * instantiated.
 */
package com.calnobex.document;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_payFragment);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }
}
