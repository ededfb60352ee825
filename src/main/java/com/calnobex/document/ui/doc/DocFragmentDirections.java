/*
 * Static NavDirections factories for this screen: one local action toward the preview destination,
 * plus the global pay and login actions delegated to MobileNavigationDirections.
 */
package com.calnobex.document.ui.doc;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class DocFragmentDirections {
  private DocFragmentDirections() {
  }

  /**
   * Carries no arguments; the preview destination gets an empty bundle when opened from here.
   */
  @NonNull
  public static NavDirections actionDocFragmentToPreviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_docFragment_to_previewFragment);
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
