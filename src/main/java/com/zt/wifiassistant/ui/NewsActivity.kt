/*
 * Shows news categories as tabs, with the category list fetched from ApiService. loadData checks
 * connectivity, enqueues getCategory with the shared callback and puts a loading resource on the
 * binding. The callback then sets success or error, and on success builds one NewsFragment per
 * category alias for the ViewPager. The retry callback reruns loadData, and the pending call is
 * canceled in onDestroy.
 */
package com.zt.wifiassistant.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.api.Resource
import com.zt.wifiassistant.bean.response.Category
import com.zt.wifiassistant.databinding.ActivityNewsBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.isNetWorkAvailable
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.ui.common.RetryCallback
import com.zt.wifiassistant.ui.view.NewsFragmentPagerAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_news.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsActivity : BaseActivity(), Injectable {
    private lateinit var mBinding: ActivityNewsBinding
    /**
     * Holds the latest request so onDestroy can cancel it. Each loadData call replaces it.
     */
    private var call:Call<Category>?=null

    /**
     * Built once in onCreate and reused for every retry, so every request updates the same
     * binding.
     */
    private lateinit var callback:Callback<Category>

    @Inject
    lateinit var service: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news)

        mBinding.retryCallback = object : RetryCallback{
            override fun retry() {
                loadData()
            }
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        callback = object : Callback<Category>{
            override fun onFailure(call: Call<Category>?, t: Throwable?) {
                t?.printStackTrace()
                // The error resource drives the layout's error state, where retryCallback starts
                // another loadData.
                mBinding.resource = Resource.error("加载失败，请稍候再试",null)
            }

            override fun onResponse(call: Call<Category>?, response: Response<Category>?) {
                // An error status (no body) is shown as a failure, with retry.
                if (response?.body() == null) return onFailure(call, null)
                mBinding.resource = Resource.success(response?.body())
                // A body without data or categories still shows success but builds no tabs.
                val categories = response?.body()?.data?.categories ?: return

                val fragments = mutableListOf<NewsFragment>()
                categories.forEach {
                    fragments.add(NewsFragment.newInstance(it.alias))
                }
                val myPagerAdapter = NewsFragmentPagerAdapter(supportFragmentManager, categories,fragments)

                // Setting the limit to the category count keeps every page's fragment alive once
                // it is created. For example, 5 categories give a limit of 5, so no tab is rebuilt
                // when the user swipes.
                vp.offscreenPageLimit = categories.size
                vp.setAdapter(myPagerAdapter)
                tabLayout.setupWithViewPager(vp)
            }
        }
        loadData()
    }

    private fun loadData() {
        if (isNetWorkAvailable(this)) {
            // A fresh Call is created on each attempt, because a Retrofit Call can be enqueued
            // only once.
            call = service.getCategory()
            call!!.enqueue(callback)
            // Setting loading after enqueue is safe for ordering, because Retrofit on Android
            // delivers the callback later on this same main thread.
            mBinding.resource = Resource.loading(null)
        } else {
            mBinding.resource = Resource.error("网络异常，请检查网络连接", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // call is still null if loadData never found a network connection.
        if (call!=null&&!call!!.isCanceled)
            call!!.cancel()
    }
}
