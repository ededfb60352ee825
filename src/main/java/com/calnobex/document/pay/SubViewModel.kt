/*
 * A BaseViewModel that takes a Quick store, a UserApi and an AppApi as private constructor values.
 */
package com.calnobex.document.pay

import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.pay.api.AppApi
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.tools.Quick

class SubViewModel(
    private val quick: Quick,
    private val userApi: UserApi,
    private val appApi: AppApi
) : BaseViewModel()
