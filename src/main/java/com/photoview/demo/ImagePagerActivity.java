/*
 * Pages full-screen through the image URLs passed in the intent, starting at the given index and
 * keeping a "position/total" counter up to date. Tapping any image finishes the activity.
 */
package com.photoview.demo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.BaseActivity;
import com.evnorix.huatuojiaoyu.R;

/** Full-screen pager over extra "image_urls" (String[]), starting at "image_index"; a tap closes. */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        final TextView tvIndex = (TextView) findViewById(R.id.tv_pager_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(container.getContext());
                // note_1 shows while the image loads, and stays if loading fails.
                Glide.with(ImagePagerActivity.this).load(urls[position]).placeholder(R.drawable.note_1).error(R.drawable.note_1).fitCenter().into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the view added in instantiateItem, so it is removed directly.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 2 of 5 reads "3/5".
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // setCurrentItem does not report a selection when the index is already current, so with
        // index 0 the counter would stay unset without this line.
        tvIndex.setText((index + 1) + "/" + urls.length);
    }
}
