/*
 * Navigation actions available from the temp screen: one screen-specific action to the template
 * destination, plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.ui.temp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class TempFragmentDirections {
  private TempFragmentDirections() {
  }

  public static NavDirections actionTempFragmentToTemplateFragment() {
    // The action takes no arguments, so ActionOnlyNavDirections holding only the generated action
    // id is enough.
    return new ActionOnlyNavDirections(R.id.action_tempFragment_to_templateFragment);
  }

  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
