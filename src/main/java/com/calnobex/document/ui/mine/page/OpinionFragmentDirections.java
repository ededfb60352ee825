/*
 * Static NavDirections factories for this screen; both reuse the global pay and login actions from
 * MobileNavigationDirections rather than local action ids.
 */
package com.calnobex.document.ui.mine.page;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class OpinionFragmentDirections {
  private OpinionFragmentDirections() {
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
