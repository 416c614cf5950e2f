/*
 * Adapts Glide to the image picker's ImageLoader, loading each path into its view with a center
 * crop.
 */
package com.leon.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the picker's pictures through Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .centerCrop()
                .into(imageView);
    }
}
