/*
 * Static NavDirections factories for this screen; both delegate to MobileNavigationDirections,
 * leaving no local actions defined for it.
 */
package com.calnobex.document.ui.mine.page;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class AboutFragmentDirections {
  private AboutFragmentDirections() {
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
