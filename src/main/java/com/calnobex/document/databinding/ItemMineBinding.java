/*
 * Ties the item_mine layout to a single String, with an ImageView and a TextView exposed as public
 * final fields. The String sits in a protected bindable field that a subclass fills through
 * setContent, and getContent returns it, null until set. The static inflate and bind factories all
 * go through ViewDataBinding with R.layout.item_mine. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnobex.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnobex.document.R;

public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hitImageView;

  @NonNull
  public final TextView hitTextView;

  @Bindable
  protected String mContent;

  /**
   * Only stores the views handed over by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hitImageView, TextView hitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hitImageView = hitImageView;
    this.hitTextView = hitTextView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root as well as taking its layout params.
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with a null parent and without attaching.
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose layout is item_mine.
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
