/*
 * Wires dependency injection with Koin. The first module turns each API interface into a single
 * shared Retrofit client: AppApi comes from appRetrofit, while UserApi and GoodsApi come from
 * subRetrofit. The second module registers ViewModel factories that resolve those APIs and a Quick
 * instance through get(). Neither module provides Quick, so it must already be registered in the
 * same Koin context, or creating any of these ViewModels fails at resolution.
 */
package com.calnobex.document.pay.module

import com.calnobex.document.pay.SubViewModel
import com.calnobex.document.pay.api.AppApi
import com.calnobex.document.pay.api.GoodsApi
import com.calnobex.document.pay.api.RetrofitFactory
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.pay.ui.forget.ForgetViewModel
import com.calnobex.document.pay.ui.info.UserInfoViewModel
import com.calnobex.document.pay.ui.login.LoginViewModel
import com.calnobex.document.pay.ui.pay.PayViewModel
import com.calnobex.document.pay.ui.register.RegisterViewModel
import com.calnobex.document.tools.Quick
import com.calnobex.document.wxapi.WXViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 服务模块
 */
val subServiceModule = module {
    /**
     * app服务
     */
    single { RetrofitFactory.appRetrofit.create(AppApi::class.java) }
    /**
     * 用户服务
     */
    single { RetrofitFactory.subRetrofit.create(UserApi::class.java) }
    /**
     * 物品
     */
    single { RetrofitFactory.subRetrofit.create(GoodsApi::class.java) }
}

/**
 * ViewModel
 */
val subViewModelModule = module {
    // SubViewModel is the only ViewModel here that takes AppApi, so it depends on both Retrofit
    // instances.
    viewModel { SubViewModel(get<Quick>(), get<UserApi>(), get<AppApi>()) }
    /**
     * 登陆viewmodel
     */
    viewModel { LoginViewModel(get<Quick>(), get<UserApi>()) }
    /**
     * 用户信息viewmodel
     */
    viewModel { UserInfoViewModel(get<Quick>(), get<UserApi>()) }
    /**
     * 注册viewmodel
     */
    viewModel { RegisterViewModel(get<Quick>(), get<UserApi>()) }
    /**
     *  忘记密码
     */
    viewModel { ForgetViewModel(get<Quick>(), get<UserApi>()) }
    /**
     * 支付viewmodel
     */
    viewModel { PayViewModel(get<Quick>(), get<GoodsApi>(), get<UserApi>()) }
    /**
     * 微信viewmodel
     */
    viewModel { WXViewModel(get<Quick>(), get<UserApi>()) }
}
