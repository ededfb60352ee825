/*
 * Static NavDirections factories for this screen; both return the shared global pay and login
 * actions from MobileNavigationDirections instead of defining local action ids.
 */
package com.calnobex.document.pay.ui.notice;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;

public class NoticeFragmentDirections {
  private NoticeFragmentDirections() {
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
