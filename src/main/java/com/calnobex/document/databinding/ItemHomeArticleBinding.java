/*
 * Ties the item_home_article layout to an ItemData. The image, subtitle and title views are
 * exposed as public final fields, and the ItemData is kept in a protected bindable field.
 * Subclasses write that field through setItemData; getItemData reads it, null until then. Each
 * static factory funnels into ViewDataBinding with R.layout.item_home_article, either inflating a
 * new tree or wrapping an existing view. Overloads without a component use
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
import com.calnobex.document.entities.ItemData;

public abstract class ItemHomeArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ItemData mItemData;

  /**
   * The views arrive already cast from the subclass's mapped array; this constructor only stores
   * them.
   */
  protected ItemHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView subTitleText, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subTitleText = subTitleText;
    this.titleTextView = titleTextView;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params apply.
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, null, false, component);
  }

  public static ItemHomeArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from item_home_article for this cast to succeed.
    return (ItemHomeArticleBinding)bind(component, view, R.layout.item_home_article);
  }
}
