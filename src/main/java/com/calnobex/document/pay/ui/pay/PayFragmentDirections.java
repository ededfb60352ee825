/*
 * Static NavDirections factories for this screen: one local action toward the notice destination,
 * plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.pay.ui.pay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class PayFragmentDirections {
  private PayFragmentDirections() {
  }

  /**
   * Takes no arguments, so the notice destination receives an empty bundle and must not require
   * any.
   */
  @NonNull
  public static NavDirections actionPayFragmentToNoticeFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_noticeFragment);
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
