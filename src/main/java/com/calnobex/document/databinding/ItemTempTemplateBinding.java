/*
 * Declares the typed base for the item_temp_template binding, holding the name text, the preview
 * image and the Template variable that the Impl subclass writes into them. The static inflate and
 * bind methods all end in inflateInternal or bind with R.layout.item_temp_template. The overloads
 * without a component fetch the default one from DataBindingUtil and delegate to the deprecated
 * forms.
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
import com.calnobex.document.entities.Template;

/**
 * Binding for item_temp_template: the template's preview image and its file name.
 */
public abstract class ItemTempTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView templateImage;

  /**
   * Stays null until setTemplate is called. With no template, the image receives a null path.
   */
  @Bindable
  protected Template mTemplate;

  /**
   * The views come already located by the subclass's mapping. A local field count of 0 means no
   * observable fields are watched.
   */
  protected ItemTempTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView templateImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.templateImage = templateImage;
  }

  /**
   * Setting a value, including null, marks the binding dirty. The views update on the next pass,
   * not here.
   */
  public abstract void setTemplate(@Nullable Template template);

  @Nullable
  public Template getTemplate() {
    // Returns the field directly, null until a template is set.
    return mTemplate;
  }

  @NonNull
  public static ItemTempTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTempTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id.
    return ViewDataBinding.<ItemTempTemplateBinding>inflateInternal(inflater, R.layout.item_temp_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTempTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTempTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the view is created detached.
    return ViewDataBinding.<ItemTempTemplateBinding>inflateInternal(inflater, R.layout.item_temp_template, null, false, component);
  }

  public static ItemTempTemplateBinding bind(@NonNull View view) {
    // Delegates with the default component, which keeps the deprecated overload the single path
    // into ViewDataBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTempTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_temp_template layout.
    return (ItemTempTemplateBinding)bind(component, view, R.layout.item_temp_template);
  }
}
