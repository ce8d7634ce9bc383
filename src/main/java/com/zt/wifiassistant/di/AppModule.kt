/*
 * Supplies app-wide singletons: the WiFiAdmin helper, a NetworkSpeedHelper and a Retrofit
 * ApiService. Because of @Singleton, each provider runs at most once per component, so all
 * injected screens share one HTTP client and one service instance.
 */
package com.zt.wifiassistant.di

import android.app.Application
import com.zt.wifiassistant.baseUrl
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.util.NetworkSpeedHelper
import com.zt.wifiassistant.util.WiFiAdmin
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {

  /**
   * Used for the connect, write and read timeouts, all in seconds, so a stalled request fails
   * after 10 s in that phase.
   */
  private val DEFAULT_TIMEOUT: Long = 10

  @Singleton
  @Provides
  fun provideWifiAdmin(app: Application): WiFiAdmin {
    return WiFiAdmin.getInstance(app)
  }

  @Singleton
  @Provides
  fun provideNewsService(): ApiService {
    val logging = HttpLoggingInterceptor()
    // set your desired log level
    logging.level = HttpLoggingInterceptor.Level.BODY

    val httpClient = OkHttpClient.Builder()
      .addInterceptor(logging)
      .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
      .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
      .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
      .build()

    // Responses are decoded with Gson, and ApiService paths resolve against baseUrl, which
    // Retrofit rejects unless it ends in a slash.
    return Retrofit.Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(baseUrl)
      .client(httpClient)
      .build()
      .create(ApiService::class.java)
  }

  @Singleton
  @Provides
  fun provideNetWorkSpeedHelper(app: Application):NetworkSpeedHelper{
    return NetworkSpeedHelper(app)
  }
}
