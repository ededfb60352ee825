/*
 * Static NavDirections factories for this screen; both delegate to MobileNavigationDirections, so
 * changes to the global pay or login actions apply here unchanged.
 */
package com.calnobex.document.pay.ui.protocol;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class ProtocolFragmentDirections {
  private ProtocolFragmentDirections() {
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
