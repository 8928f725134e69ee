/*
 * Koin start-up block: logs errors only, binds the given Context as the Android context, then
 * loads GlobalFun.modules, so the context is bound before the modules load.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.logger.Level

internal class KoinStartConfig(
    private val context: Context
) : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        koinApp.androidLogger(Level.ERROR)
        koinApp.androidContext(context)
        loadKoinModules(GlobalFun.modules)
    }
}
