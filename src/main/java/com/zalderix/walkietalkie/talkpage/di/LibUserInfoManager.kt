/*
 * Koin module wiring the talk page: a Retrofit TalkService singleton is injected into one shared
 * TalkImpl, registered as TalkInterface, and that instance is injected into each TalkViewModel.
 */
package com.zalderix.walkietalkie.talkpage.di

import com.zalderix.police.App
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.talkpage.repository.TalkImpl
import com.zalderix.walkietalkie.talkpage.repository.TalkInterface
import com.zalderix.walkietalkie.talkpage.repository.TalkService
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibUserInfoManager = module {
    single {
        // Koin resolves this single lazily, so the base URL is read on first injection and
        // App.appDetailInfo must be populated by then.
        KtRetrofit.initConfig(App.appDetailInfo.baseURL + "manage/")
            .getService(TalkService::class.java)
    }
    single { TalkImpl(get()) } bind TalkInterface::class
    viewModel { TalkViewModel(get()) }
}
