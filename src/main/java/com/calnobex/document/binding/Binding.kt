/*
 * Data binding adapters that map custom layout attributes onto ImageView and TextView calls:
 * resource images, colour strings, a start drawable and Glide-loaded paths.
 */
package com.calnobex.document.binding

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("app:image_src")
fun setImageSrc(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}

@BindingAdapter("app:info_textColor")
fun setTextColor(textView: TextView, color: String) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    textView.setTextColor(Color.parseColor(color))
}

@BindingAdapter("app:drawable_start")
fun setTextDrawableStart(textView: TextView, imageRes: Int) {
    val drawable = textView.context.getDrawable(imageRes)
    // Relative compound drawables are drawn at their bounds, so unset bounds would hide the icon.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    textView.setCompoundDrawablesRelative(drawable, null, null, null)
}

@BindingAdapter("app:assets_image")
fun setAssetsImage(imageView: ImageView, path: String) {
    Glide.with(imageView).load(path).into(imageView)
}
