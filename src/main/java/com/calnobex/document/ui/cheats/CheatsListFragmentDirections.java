/*
 * Static NavDirections factories for this list screen: one local action toward the web
 * destination, plus the global pay and login actions from MobileNavigationDirections.
 */
package com.calnobex.document.ui.cheats;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class CheatsListFragmentDirections {
  private CheatsListFragmentDirections() {
  }

  /**
   * The web destination gets an empty bundle, so any page it shows must reach it by other means
   * than navigation arguments.
   */
  @NonNull
  public static NavDirections actionCheatsListFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_cheatsListFragment_to_webFragment);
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
