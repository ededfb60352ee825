/*
 * Plain record for one splash screen: background drawable resource and three texts.
 */
package com.calnobex.document.entities

import androidx.annotation.DrawableRes

data class SplashData(
    @DrawableRes val bgRes: Int,
    val title: String,
    val subTitle: String,
    val buttonText: String
)
