/*
 * Declares two Koin modules. apiModule registers one shared Quick and a VideoService built from
 * RetrofitFactory.appRetrofit. viewModelModule builds five view models, filling their constructors
 * from those singletons or from the Android context.
 */
package com.calnobex.document.modules

import com.calnobex.document.api.VideoService
import com.calnobex.document.pay.api.RetrofitFactory
import com.calnobex.document.tools.Quick
import com.calnobex.document.ui.collect.CollectViewModel
import com.calnobex.document.ui.doc.DocViewModel
import com.calnobex.document.ui.temp.TempViewModel
import com.calnobex.document.ui.template.TemplateViewModel
import com.calnobex.document.ui.video.VideoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 服务模块
 */
val apiModule = module {
    /**
     * 本地存储
     */
    single { Quick() }
    /**
     * 视频服务
     */
    single { RetrofitFactory.appRetrofit.create(VideoService::class.java) }
}

/**
 * ViewModel
 */
val viewModelModule = module {
    viewModel { CollectViewModel(get()) }
    // androidContext() works only when Koin was started with an Android context; otherwise
    // creating these view models throws.
    viewModel { DocViewModel(androidContext()) }
    viewModel { TempViewModel(androidContext()) }
    viewModel { TemplateViewModel(androidContext()) }
    viewModel { VideoViewModel(get(), get()) }
}
