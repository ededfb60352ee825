/*
 * Navigation actions available from the web screen; both methods delegate to
 * MobileNavigationDirections, so pay and login resolve to the same global actions other screens
 * use.
 */
package com.calnobex.document.ui.web;

import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class WebFragmentDirections {
  private WebFragmentDirections() {
  }

  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
