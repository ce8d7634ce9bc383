/*
 * Shows one news category as a paged list. onLazyInitView sets up the RecyclerView and adapter and
 * starts the first load. Pull-to-refresh asks for newer items with mFirstId, and load-more asks
 * for older ones with mLastId. loadNews enqueues a Retrofit call whose callback updates
 * binding.resource for the status view and merges items according to the UiStatus it was started
 * with. Responses update the two cursors. onDestroy cancels the last request.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.api.Resource
import com.zt.wifiassistant.bean.response.News
import com.zt.wifiassistant.databinding.FragmentNewsBinding
import com.zt.wifiassistant.isNetWorkAvailable
import com.zt.wifiassistant.ui.common.RetryCallback
import com.zt.wifiassistant.ui.common.UiStatus
import kotlinx.android.synthetic.main.fragment_news.*
import me.yokeyword.fragmentation.SupportFragment
import org.jetbrains.anko.startActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsFragment : SupportFragment() {


    companion object {
        /**
         * Argument key that newInstance writes the category under; onLazyInitView reads it back
         * into mCategory.
         */
        const val category = "news_category"
        fun newInstance(args: String): NewsFragment {
            val bundle = Bundle()
            bundle.putString(category, args)
            val fragment = NewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Taken from the host activity, so this fragment must sit in a NewsActivity or the cast in
     * onLazyInitView throws.
     */
    lateinit var service: ApiService
    /**
     * Only the most recent request is kept here, and that is the one onDestroy cancels.
     */
    private var call: Call<News>? = null
    private lateinit var binding: FragmentNewsBinding
    private lateinit var adapter: NewsAdapter
    /**
     * Head cursor sent on refresh; null until a first load succeeds.
     */
    private var mFirstId: String? = null
    /**
     * Tail cursor sent on load-more; null until a first load succeeds.
     */
    private var mLastId: String? = null
    private var newsList = ArrayList<News.Data.New>()
    /**
     * Page size passed to getNews with every request.
     */
    private val size = 15
    private var callback: Callback<News>? = null

    private lateinit var mCategory: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.retryCallback = object : RetryCallback {
            // Retry starts over as a first load with no cursors.
            override fun retry() {
                loadNews(null, null, UiStatus.FIRST_LOAD)
            }
        }
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).color(ContextCompat.getColor(requireContext(), R.color.mine_line_color)).sizeResId(R.dimen.line_size).build())
        service = (requireActivity() as NewsActivity).service
        // The tapped item goes to the detail screen as an extra under NEWS_KEY, where it is cast
        // back.
        adapter = NewsAdapter(emptyList()) { item ->
            requireContext().startActivity<NewsDetailActivity>(NewsDetailActivity.NEWS_KEY to item)
        }
        rv.adapter = adapter
        // Binding lets the adapter show its load-more footer and trigger the listener set below
        // from rv's scrolling.
        adapter.bindToRecyclerView(rv)
        mCategory = arguments?.getString(category) ?: ""
        loadNews(null, null, UiStatus.FIRST_LOAD)
        refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Refresh sends only the head cursor and load-more only the tail cursor; the other
        // argument is null.
        refreshLayout.setOnRefreshListener { loadNews(mFirstId, null, UiStatus.REFRESH) }
        adapter.setOnLoadMoreListener({ loadNews(null, mLastId, UiStatus.LOAD_MORE) }, rv)
    }

    /**
     * When offline, no request is made; the error state shows and both the refresh spinner and the
     * load-more footer are reset.
     */
    private fun loadNews(firstId: String?, lastId: String?, uiStatus: UiStatus) {
        if (isNetWorkAvailable()) {
            // Only a first load shows the full-page loading state; refresh and load-more use their
            // own indicators.
            if (uiStatus == UiStatus.FIRST_LOAD) {
                binding.resource = Resource.loading(null)
            }

            // A new callback per call captures this call's uiStatus.
            callback = object : Callback<News> {
                override fun onFailure(call: Call<News>?, t: Throwable?) {
                    // Failure resets both indicators whichever action started the request.
                    binding.resource = Resource.error("加载失败，请稍候再试", null)
                    refreshLayout.isRefreshing = false
                    adapter.loadMoreFail()
                }

                override fun onResponse(call: Call<News>?, response: Response<News>?) {
                    // A response without a body or data is a failure: the error state shows and
                    // both indicators are reset.
                    val apiResponse = response?.body()?.data ?: return onFailure(call, null)
                    binding.resource = Resource.success(response.body())
                    when (uiStatus) {
                        UiStatus.FIRST_LOAD -> {
                            // A first load replaces the list and sets both cursors.
                            adapter.setNewData(apiResponse.news)
                            mFirstId = apiResponse.first_id
                            mLastId = apiResponse.last_id
                        }
                        UiStatus.REFRESH -> {
                            // An empty id keeps the old cursor so the next refresh reuses it.
                            if (apiResponse.first_id.isNotEmpty()) {
                                mFirstId = apiResponse.first_id
                            }
                            // Newer items are put at the top, position 0.
                            adapter.addData(0, apiResponse.news)
                            refreshLayout.isRefreshing = false
                        }
                        UiStatus.LOAD_MORE -> {
                            if (apiResponse.last_id.isNotEmpty()) {
                                mLastId = apiResponse.last_id
                            }
                            // An empty page ends load-more so no further requests fire; otherwise
                            // the footer is released for the next page.
                            if (!apiResponse.news.isEmpty()) {
                                adapter.addData(apiResponse.news)
                                adapter.loadMoreComplete()
                            } else {
                                adapter.loadMoreEnd()
                            }
                        }
                    }
                }
            }

            run {
                // Enqueue runs the request off the main thread; Retrofit's Android default
                // delivers the callback on the main thread.
                call = service.getNews(mCategory, size, firstId, lastId)
                call!!.enqueue(callback!!)
            }
        } else {
            binding.resource = Resource.error("网络未连接，请检查网络设置", null)
            refreshLayout.isRefreshing = false
            adapter.loadMoreFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the last enqueued request is cancelled here.
        call?.apply {
            if (!isCanceled) {
                cancel()
            }
        }
    }


}
