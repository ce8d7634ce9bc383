/*
 * Binds each news item to one of three row layouts picked by its itemType. Every row gets the
 * title and source text, thumbnails are loaded with Glide for one- and three-picture rows, and a
 * tap on the row passes the item to the callback given by the caller.
 */
package com.zt.wifiassistant.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.response.News

class NewsAdapter(data: List<News.Data.New>, private val callback: (News.Data.New) -> Unit) : BaseMultiItemQuickAdapter<News.Data.New, BaseViewHolder>(data) {

    /**
     * Item type values that select the row layout in init; PIC_ZERO rows load no images.
     */
    companion object {
        const val PIC_ZERO = 0
        const val PIC_ONE = 1
        const val PIC_THREE = 3
    }


    /**
     * Reassigned from the bound view on every convert call before Glide uses it.
     */
    private lateinit var context: Context

    init {
        addItemType(PIC_ZERO, R.layout.item_news_no_pic)
        addItemType(PIC_ONE, R.layout.item_news_one_pic)
        addItemType(PIC_THREE, R.layout.item_news_three_pic)
    }

    override fun convert(helper: BaseViewHolder, item: News.Data.New) {
        context = helper.itemView.context
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvSubtitle, item.source)
        when (item.itemType) {
            PIC_ONE -> {
                // Needs at least one entry in thumbnail_img; the three-picture branch needs
                // indexes 0 to 2.
                Glide.with(context).load(item.thumbnail_img[0]).into(helper.getView<ImageView>(R.id.ivPic))
            }
            PIC_THREE -> {
                Glide.with(context).load(item.thumbnail_img[0]).into(helper.getView<ImageView>(R.id.ivPic1))
                Glide.with(context).load(item.thumbnail_img[1]).into(helper.getView<ImageView>(R.id.ivPic2))
                Glide.with(context).load(item.thumbnail_img[2]).into(helper.getView<ImageView>(R.id.ivPic3))
            }
        }
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        helper.itemView.setOnClickListener {
            callback.invoke(item)
        }
    }
}
