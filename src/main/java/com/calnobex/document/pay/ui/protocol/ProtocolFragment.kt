/*
 * Supplies only a layout and a title string to the base fragment, adding no behaviour.
 */
package com.calnobex.document.pay.ui.protocol

import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment

class ProtocolFragment :BaseFragment(){
    override fun getLayout(): Int =R.layout.fragment_protocol
    override fun getTitle() = getString(R.string.titile_protocol)

}
