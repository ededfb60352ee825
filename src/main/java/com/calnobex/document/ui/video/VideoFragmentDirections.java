/*
 * Navigation actions available from the video screen: a self action pointing back at the video
 * destination, plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.ui.video;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class VideoFragmentDirections {
  private VideoFragmentDirections() {
  }

  public static NavDirections actionVideoFragmentSelf() {
    // No arguments are attached, so reaching the video destination again this way passes nothing
    // to it.
    return new ActionOnlyNavDirections(R.id.action_videoFragment_self);
  }

  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
