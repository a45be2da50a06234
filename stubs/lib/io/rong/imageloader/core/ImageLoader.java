// Stand-in for the RongCloud SDK's bundled image loader (not rebuilt): hands images on to Glide.
// Like the real loader it leaves the view's tag to the caller, so Glide loads into a plain target.
package io.rong.imageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, final ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                imageView.setImageDrawable(resource);
            }
        });
    }
}
