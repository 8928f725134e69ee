/*
 * Declares a Koin module that wires the main page's network service, repository and view model,
 * each built with get() so Koin supplies its constructor argument.
 */
package com.zalderix.walkietalkie.mainpage.di

import com.zalderix.police.App
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.mainpage.net.MainPageService
import com.zalderix.walkietalkie.mainpage.repository.MainPageImpl
import com.zalderix.walkietalkie.mainpage.repository.MainPageInterface
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibMainPageManager = module {
    // factory runs this block on every resolution, so App.appDetailInfo.baseURL is read each time,
    // with manage/ appended as the prefix for the service's relative paths.
    factory {
        KtRetrofit.initConfig(App.appDetailInfo.baseURL + "manage/")
            .getService(MainPageService::class.java)
    }
    // single keeps one MainPageImpl, holding whichever service instance was created when it was
    // first resolved; bind lets callers request it as MainPageInterface.
    single { MainPageImpl(get()) } bind MainPageInterface::class
    viewModel { MainViewModel(get()) }
}
