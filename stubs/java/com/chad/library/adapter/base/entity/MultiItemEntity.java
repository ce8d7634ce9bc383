// Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.entity.MultiItemEntity:
// an item that names its own view type.
package com.chad.library.adapter.base.entity;

/** An item for BaseMultiItemQuickAdapter; the type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
