package com.calnobex.document.ui.home.page.more

import androidx.lifecycle.ViewModel

/**
 * Declares no state; MoreFragment builds its list from allResItems instead.
 */
class MoreViewModel : ViewModel() {



}
