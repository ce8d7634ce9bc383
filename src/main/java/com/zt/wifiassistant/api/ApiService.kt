package com.zt.wifiassistant.api

import com.zt.wifiassistant.bean.response.Category
import com.zt.wifiassistant.bean.response.News
import com.zt.wifiassistant.bean.response.VendorBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The news API, the MAC vendor look-up and the speed test download, all relative to the base URL
 * that AppModule gives Retrofit.
 */
interface ApiService {

    @GET("category")
    fun getCategory(): Call<Category>

    /**
     * A null firstId or lastId is left out of the query: firstId asks for newer articles only,
     * lastId for older ones, neither for the newest.
     */
    @GET("news")
    fun getNews(
        @Query("category") category: String,
        @Query("size") size: Int,
        @Query("first_id") firstId: String?,
        @Query("last_id") lastId: String?
    ): Call<News>

    /**
     * An unknown vendor answers 404, so body() is null.
     */
    @GET("mac2vendor")
    fun mac2vendor(@Query("mac") mac: String): Call<VendorBean>

    /**
     * Streams the body instead of buffering it, since the test file is large.
     */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
