/*
 * Loads the category list from ApiService and builds a tabbed pager with one NewsFragment per
 * category, reporting loading, error and success through the binding's resource field.
 * onCreateView inflates the binding and wires its retry action to loadData. onLazyInitView creates
 * the Retrofit callback and then starts the first load, so loadData depends on that callback
 * already being assigned. onDestroy cancels whatever request is still outstanding.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.api.Resource
import com.zt.wifiassistant.bean.response.Category
import com.zt.wifiassistant.databinding.FragmentDiscoverBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.isNetWorkAvailable
import com.zt.wifiassistant.ui.common.RetryCallback
import com.zt.wifiassistant.ui.view.NewsFragmentPagerAdapter
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscoverFragment : SupportFragment(), Injectable {
    companion object {
        fun newInstance(): SupportFragment = DiscoverFragment()
    }

    private lateinit var mBinding: FragmentDiscoverBinding
    /**
     * Holds the latest request so onDestroy can cancel it; each loadData call replaces it.
     */
    private var call: Call<Category>? = null
    /**
     * Assigned only in onLazyInitView, so a loadData call made before then would fail on the
     * uninitialized lateinit.
     */
    private lateinit var callback: Callback<Category>

    @Inject
    lateinit var service: ApiService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDiscoverBinding.inflate(inflater, container, false)
        mBinding.retryCallback = object : RetryCallback {
            override fun retry() {
                loadData()
            }

        }
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A single callback instance is reused by every retry, so each response rebuilds the pager
        // from scratch.
        callback = object : Callback<Category> {
            override fun onFailure(call: Call<Category>?, t: Throwable?) {
                t?.printStackTrace()
                mBinding.apply {
                    // Any failure, including an error status routed here from onResponse,
                    // publishes an error resource with no data.
                    resource = Resource.error("加载失败，请稍候再试", null)
                }
            }

            override fun onResponse(call: Call<Category>?, response: Response<Category>?) {
                // An error status (no body) is shown as a failure; success is published before the
                // early returns below.
                if (response?.body() == null) return onFailure(call, null)
                mBinding.apply {
                    resource = Resource.success(response?.body())
                }
                val category = response?.body() ?: return
                val categories = category.data?.categories ?: return
                // Pages are created in category order, so page i matches categories[i] in the
                // adapter.
                val listFragment = arrayListOf<NewsFragment>()

                for (i in 0 until categories.size) {
                    listFragment.add(NewsFragment.newInstance(categories[i].alias))
                }

                val mAdapter = NewsFragmentPagerAdapter(childFragmentManager, categories, listFragment)
                // A limit equal to the page count keeps every category page alive once created;
                // with 5 categories, all 5 are retained, so no page is reloaded while swiping.
                view!!.findViewById<ViewPager>(R.id.vp).offscreenPageLimit =
                    categories.size
                view!!.findViewById<ViewPager>(R.id.vp).adapter = mAdapter
                // Links the tabs to the pager so selecting a tab and swiping stay in sync.
                view!!.findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vp))
            }
        }
        loadData()
    }

    private fun loadData() {
        // When offline, no request is made and the error state is shown directly, with retry as
        // the way back.
        if (isNetWorkAvailable(this@DiscoverFragment)) {
            call = service.getCategory()
            call?.enqueue(callback)
            mBinding.apply {
                resource = Resource.loading(null)
            }
        } else {
            mBinding.apply {
                resource = Resource.error("网络异常，请检查网络连接", null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a response that arrives after destruction from touching the view; an
        // already cancelled call is skipped.
        call?.apply {
            if (!isCanceled) {
                cancel()
            }
        }
    }
}
