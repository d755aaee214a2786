package com.torvolio.common.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner adapter over drawable resource ids: each page shows one image.
 */
public class ImageAdapter extends BannerImageAdapter<Integer> {

    public ImageAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        holder.imageView.setImageResource(image);
    }
}
