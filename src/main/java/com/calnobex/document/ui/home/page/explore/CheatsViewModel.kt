/*
 * A view model that declares no state or behaviour of its own.
 */
package com.calnobex.document.ui.home.page.explore

import androidx.lifecycle.ViewModel

class CheatsViewModel : ViewModel() {



}
