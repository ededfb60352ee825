/*
 * Starts Koin with the API, view-model and subscription modules, then sets up Quick storage and
 * the statistics manager. Activities inject Quick from this same container.
 */
package com.calnobex.document

import android.app.Application
import com.calnobex.document.modules.apiModule
import com.calnobex.document.modules.viewModelModule
import com.calnobex.document.pay.module.subServiceModule
import com.calnobex.document.pay.module.subViewModelModule
import com.calnobex.document.tools.Quick
import com.dordevio.android.base.constant.MarcketChannel
import com.dordevio.android.statistic.StatisticManager
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication : Application() {

    private val quick: Quick by inject()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(
                arrayListOf(
                    apiModule,
                    viewModelModule,
                    subServiceModule, subViewModelModule
                )
            )
        }
        quick.init(this)
        // Registers statistics with a fixed market channel constant.
        StatisticManager.init(this, MarcketChannel.XIAOMI)
    }
}
