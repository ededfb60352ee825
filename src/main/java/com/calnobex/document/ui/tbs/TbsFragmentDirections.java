/*
 * Navigation actions available from the tbs screen; both methods delegate to
 * MobileNavigationDirections, so pay and login resolve to the same global actions shared across
 * screens.
 */
package com.calnobex.document.ui.tbs;

import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class TbsFragmentDirections {
  private TbsFragmentDirections() {
  }

  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
