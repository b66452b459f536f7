package com.sd.sibfq.adapter;

import android.view.View;
import android.widget.TextView;

import com.sd.sibfq.R;
import com.sd.sibfq.entity.VideoInfo;

public class VideoAdapter extends f.b.a.a.a.a<VideoInfo> {
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(View row, VideoInfo item) {
        ((TextView) row).setText(item.getTitle());
    }
}
