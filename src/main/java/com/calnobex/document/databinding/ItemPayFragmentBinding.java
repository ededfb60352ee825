/*
 * Declares the typed base for the item_pay_fragment binding: it holds the price and action text
 * views and the AmountData variable, while the Impl subclass writes the views. Every inflate and
 * bind entry point ends in inflateInternal or bind with R.layout.item_pay_fragment, so the layout
 * id picks the concrete class. The shorter overloads only add the default component from
 * DataBindingUtil.
 */
package com.calnobex.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnobex.document.R;
import com.calnobex.document.pay.eneity.AmountData;

/**
 * Binding for item_pay_fragment: one goods entry with its price, its action label and a selected
 * look taken from AmountData.
 */
public abstract class ItemPayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView priceText;

  /**
   * Stays null until setAmountItem is called.
   */
  @Bindable
  protected AmountData mAmountItem;

  /**
   * The subclass finds the views and passes them in, with a local field count of 0 because
   * AmountData is not observed.
   */
  protected ItemPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.priceText = priceText;
  }

  /**
   * The Impl stores the item, raises dirty flag 0x1, notifies listeners and schedules a rebind, so
   * the views change on the next binding pass rather than at once.
   */
  public abstract void setAmountItem(@Nullable AmountData amountItem);

  @Nullable
  public AmountData getAmountItem() {
    // Returns the stored reference itself, which may be null.
    return mAmountItem;
  }

  @NonNull
  public static ItemPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<ItemPayFragmentBinding>inflateInternal(inflater, R.layout.item_pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ItemPayFragmentBinding>inflateInternal(inflater, R.layout.item_pay_fragment, null, false, component);
  }

  public static ItemPayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_pay_fragment layout.
    return (ItemPayFragmentBinding)bind(component, view, R.layout.item_pay_fragment);
  }
}
