/*
 * A view model that declares no state or behaviour of its own.
 */
package com.calnobex.document.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {



}
