/*
 * Declares a ViewModel subclass with no fields or methods.
 */
package com.calnobex.document.ui.cheats

import androidx.lifecycle.ViewModel

class CheatsListViewModel : ViewModel() {

}
