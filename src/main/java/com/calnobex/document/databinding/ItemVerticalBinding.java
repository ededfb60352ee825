/*
 * Declares the typed base for the item_vertical binding: a cover image, a title and a subtitle
 * filled from one ItemData by the subclass. All inflate and bind variants resolve to
 * R.layout.item_vertical through inflateInternal or bind. The two-argument and three-argument
 * forms only add DataBindingUtil's default component.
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

/**
 * Binding for item_vertical: an image plus a title and a subtitle, all filled from one ItemData.
 */
public abstract class ItemVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setItemData is called; read by the subclass when it binds.
   */
  @Bindable
  protected ItemData mItemData;

  /**
   * The three views arrive already found by the subclass mapping. A local field count of 0 means
   * no observable fields are tracked.
   */
  protected ItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the value and schedules a rebind; null is allowed by the annotation.
   */
  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    // Returns the field itself, not a copy.
    return mItemData;
  }

  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<ItemVerticalBinding>inflateInternal(inflater, R.layout.item_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a view with no parent.
    return ViewDataBinding.<ItemVerticalBinding>inflateInternal(inflater, R.layout.item_vertical, null, false, component);
  }

  public static ItemVerticalBinding bind(@NonNull View view) {
    // Adds the default component; the view must come from item_vertical.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_vertical layout.
    return (ItemVerticalBinding)bind(component, view, R.layout.item_vertical);
  }
}
