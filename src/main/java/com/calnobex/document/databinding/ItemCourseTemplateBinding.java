/*
 * Ties the item_course_template layout to a Template. Subclasses store it through setTemplate in a
 * protected bindable field, and getTemplate returns it, null before the first set. Unlike the
 * other item bindings here, no views are exposed as fields. The static inflate and bind factories
 * all resolve R.layout.item_course_template through ViewDataBinding, with the shorter overloads
 * supplying DataBindingUtil.getDefaultComponent().
 */
package com.calnobex.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnobex.document.R;
import com.calnobex.document.entities.Template;

public abstract class ItemCourseTemplateBinding extends ViewDataBinding {
  @Bindable
  protected Template mTemplate;

  protected ItemCourseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTemplate(@Nullable Template template);

  @Nullable
  public Template getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static ItemCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by root's layout
    // params.
    return ViewDataBinding.<ItemCourseTemplateBinding>inflateInternal(inflater, R.layout.item_course_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so the root element's layout params from the XML are not
    // applied.
    return ViewDataBinding.<ItemCourseTemplateBinding>inflateInternal(inflater, R.layout.item_course_template, null, false, component);
  }

  public static ItemCourseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view; the cast assumes view came from item_course_template.
    return (ItemCourseTemplateBinding)bind(component, view, R.layout.item_course_template);
  }
}
