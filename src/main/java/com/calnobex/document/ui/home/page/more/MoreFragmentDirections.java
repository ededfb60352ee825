/*
 * Static NavDirections factories for this screen: one local action toward the video destination,
 * plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.ui.home.page.more;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class MoreFragmentDirections {
  private MoreFragmentDirections() {
  }

  /**
   * Uses its own action id, distinct from the video actions on the main and collect screens, so
   * the graph must declare it here.
   */
  @NonNull
  public static NavDirections actionMoreFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_videoFragment);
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
