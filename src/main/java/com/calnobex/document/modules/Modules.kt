package com.calnobex.document.modules

import com.calnobex.document.api.VideoService
import com.calnobex.document.constants.SERVER_URL
import com.calnobex.document.tools.Quick
import com.calnobex.document.ui.collect.CollectViewModel
import com.calnobex.document.ui.doc.DocViewModel
import com.calnobex.document.ui.temp.TempViewModel
import com.calnobex.document.ui.template.TemplateViewModel
import com.calnobex.document.ui.video.VideoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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
    single {
        Retrofit.Builder()
            .baseUrl(SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VideoService::class.java)
    }
}

/**
 * ViewModel
 */
val viewModelModule = module {
    viewModel { CollectViewModel(get()) }
    viewModel { DocViewModel(androidContext()) }
    viewModel { TempViewModel(androidContext()) }
    viewModel { TemplateViewModel(androidContext()) }
    viewModel { VideoViewModel(get(), get()) }
}
