/*
 * Lists the common passwords from PwdBean in a vertical RecyclerView, with each row handled by
 * CommonPwdAdapter. The adapter is created on first use, once the view exists, and it is kept for
 * the fragment's lifetime.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.PwdBean
import kotlin.LazyThreadSafetyMode
import me.yokeyword.fragmentation.SupportFragment

class CommonPwdFragment : SupportFragment() {

    /**
     * NONE skips locking, because the adapter is first read in onViewCreated on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CommonPwdAdapter(
            R.layout.item_common_pwd,
            PwdBean.getCommonPwdList()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_common_pwd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lines look up the same RecyclerView: one sets a vertical linear layout, and the
        // other attaches the shared adapter.
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }
}
