/*
 * Ties the item_course_file layout to a Document. The icon ImageView and the name TextView are
 * exposed as public final fields. The Document lives in a protected bindable field that only
 * subclasses write, through setDocument. Every static factory ends in one of two library calls
 * keyed by R.layout.item_course_file: inflateInternal builds a new view tree, and bind wraps an
 * existing one. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.calnobex.document.entities.Document;

public abstract class ItemCourseFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Null until setDocument runs; getDocument reads it back unchanged.
   */
  @Bindable
  protected Document mDocument;

  protected ItemCourseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setDocument(@Nullable Document document);

  @Nullable
  public Document getDocument() {
    return mDocument;
  }

  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree only takes root's layout params and is not added to
    // root.
    return ViewDataBinding.<ItemCourseFileBinding>inflateInternal(inflater, R.layout.item_course_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is built detached and without parent layout params.
    return ViewDataBinding.<ItemCourseFileBinding>inflateInternal(inflater, R.layout.item_course_file, null, false, component);
  }

  public static ItemCourseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is item_course_file.
    return (ItemCourseFileBinding)bind(component, view, R.layout.item_course_file);
  }
}
