/*
 * Holds the two text views of item_video and the VideoItem shown in them, and offers the ways to
 * build or attach the binding. Every inflate and bind overload ends in the base class with
 * R.layout.item_video. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ItemVideoBindingImpl supplies setVideoItem and the copy
 * into the views.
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
import com.calnobex.document.ui.video.VideoItem;

/**
 * Binding for item_video: a playlist entry's number and title, both in the entry's text colour.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setVideoItem is called.
   */
  @Bindable
  protected VideoItem mVideoItem;

  /**
   * The subclass hands over the views it found in the layout; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexText = indexText;
    this.titleText = titleText;
  }

  /**
   * Stores the value and schedules a rebind.
   */
  public abstract void setVideoItem(@Nullable VideoItem videoItem);

  /**
   * Returns the last value given to setVideoItem, which may itself be null.
   */
  @Nullable
  public VideoItem getVideoItem() {
    return mVideoItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root also supplies the layout
   * params it is measured with.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the view is not attached and gets no parent layout params.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_video layout.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
