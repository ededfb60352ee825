/*
 * Declares an empty view model that holds no state or behavior.
 */
package com.calnobex.document.ui.preview

import androidx.lifecycle.ViewModel

class PreviewViewModel : ViewModel()
