/*
 * Static NavDirections factories for this screen: one local action toward the video destination,
 * plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.ui.collect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class CollectFragmentDirections {
  private CollectFragmentDirections() {
  }

  /**
   * Wraps only the action id, so the video destination receives no navigation arguments from this
   * screen.
   */
  @NonNull
  public static NavDirections actionCollectFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectFragment_to_videoFragment);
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
