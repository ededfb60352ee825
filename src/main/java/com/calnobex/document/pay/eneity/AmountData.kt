package com.calnobex.document.pay.eneity

/**
 * One goods entry of goods/list; isSelected is set by the pay screen only.
 */
data class AmountData(val goods_id: Int, val amount: String, var isSelected: Boolean)
