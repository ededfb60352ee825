/*
 * Static NavDirections factories for the main screen, the widest hub here: fourteen argument-free
 * local actions plus the global pay and login actions from MobileNavigationDirections. Several
 * targets (video, web, preview) are also reachable from other screens through their own action
 * ids, so each id must be declared on its own source destination.
 */
package com.calnobex.document.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.document.MobileNavigationDirections;
import com.calnobex.document.R;

public class MainFragmentDirections {
  /**
   * The private constructor keeps the class a holder of static factories only.
   */
  private MainFragmentDirections() {
  }

  /**
   * Every local factory here builds an ActionOnlyNavDirections, so no target receives navigation
   * arguments from the main screen.
   */
  @NonNull
  public static NavDirections actionMainFragmentToCollectFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_collectFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToOpinionFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_opinionFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToUserInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_userInfoFragment);
  }

  /**
   * This local login action id differs from the global one returned by actionGlobalLoginFragment;
   * removing it from the graph breaks only this path, not the global one.
   */
  @NonNull
  public static NavDirections actionMainFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToTbsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_tbsFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_videoFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_webFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToTemplateFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_templateFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToPreviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_previewFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToDocFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_docFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToTempFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_tempFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToCheatsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_cheatsListFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToMoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_moreFragment);
  }

  /**
   * The global pay and login factories delegate rather than build their own directions, so they
   * stay in step with every other screen's copy.
   */
  @NonNull
  public static NavDirections actionGlobalPayFragment() {
    return MobileNavigationDirections.actionGlobalPayFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return MobileNavigationDirections.actionGlobalLoginFragment();
  }
}
