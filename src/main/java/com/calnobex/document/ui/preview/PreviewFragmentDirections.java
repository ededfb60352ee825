/*
 * Navigation actions available from the preview screen; both methods delegate to
 * MobileNavigationDirections, so pay and login resolve to the same global actions every screen
 * uses.
 */
package com.calnobex.document.ui.preview;

import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class PreviewFragmentDirections {
  private PreviewFragmentDirections() {
  }

  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
