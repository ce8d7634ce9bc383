/*
 * Blocking HTTP helpers built on one shared OkHttp client: downloadFile streams a response body
 * into a file and hands back its path, and uploadFile posts local files as one multipart form and
 * hands back the reply text. Both turn an IOException or an unsuccessful status into null, so
 * callers test for null instead of catching.
 */
package com.zt.wifiassistant.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Blocking transfers for the speed test; call them off the main thread.
 */
class HttpUtil {
    companion object {
        /**
         * Created on first use and shared by both calls, so they reuse one connection pool; a
         * connect may take 10 s, and a single read or write may stall for 30 s.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
        }

        /**
         * Downloads url into the directory dir, under the last segment of the URL's path, and
         * returns the file's path; null when the download fails.
         */
        fun downloadFile(url: String, dir: String): String? {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) return null
                    // Named from the request that produced the response, which after redirects is
                    // the last one. Blank segments are skipped, so .../files/a.bin/ gives a.bin
                    // and a bare host gives download. An existing file of that name in dir is
                    // overwritten.
                    val name = response.request().url().pathSegments().lastOrNull { it.isNotEmpty() } ?: "download"
                    val file = File(dir, name)
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                    return file.absolutePath
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Posts the files as one multipart form, each as a "file" part, and returns the answer's
         * text; null when the upload fails.
         */
        fun uploadFile(url: String, filePaths: Array<String>): String? {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (path in filePaths) {
                // The file is read only when the body is sent, so a missing path shows up as an
                // IOException and a null result.
                val file = File(path)
                builder.addFormDataPart("file", file.name,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
            }
            try {
                // Needs at least one path: with none, build throws IllegalStateException, which
                // the IOException catch does not take.
                client.newCall(Request.Builder().url(url).post(builder.build()).build()).execute().use { response ->
                    return if (response.isSuccessful) response.body()?.string() else null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
