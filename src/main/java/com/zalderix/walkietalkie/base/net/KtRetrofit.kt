package com.zalderix.walkietalkie.base.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the walkie-talkie's Retrofit services: `KtRetrofit.initConfig(baseUrl).getService(X::class.java)`.
 * The base URL always comes from the caller (App.appDetailInfo.baseURL, Constant.SIGNHOST ...);
 * replies are read with Gson, and the services' suspend functions are supported by Retrofit itself.
 */
class KtRetrofit private constructor(private val retrofit: Retrofit) {

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** One client for every base URL, so all services share its connection pool. */
        private val client: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun initConfig(baseUrl: String): KtRetrofit = KtRetrofit(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        )
    }
}
