/*
 * Lists VideoInfo items with the item_video layout, whose root view is cast to TextView and given
 * the item's title; no other field of the item is shown.
 */
package com.sd.sibfq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.sibfq.R;
import com.sd.sibfq.entity.VideoInfo;

public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo item) {
        ((TextView) holder.itemView).setText(item.getTitle());
    }
}
