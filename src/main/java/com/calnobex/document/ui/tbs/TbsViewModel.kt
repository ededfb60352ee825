/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.calnobex.document.ui.tbs

import androidx.lifecycle.ViewModel

class TbsViewModel : ViewModel()
