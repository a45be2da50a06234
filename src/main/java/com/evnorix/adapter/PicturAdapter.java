/*
 * Shows picture paths as square thumbnails in an AbsListView grid and lets each one be removed. An
 * empty-string entry is drawn as the pic_tu image with its delete button hidden. Other entries
 * load from the web or from a local file. Tapping delete edits the list passed to the constructor,
 * leaves one empty entry at the end and refreshes the grid.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnorix.huatuojiaoyu.App;
import com.evnorix.huatuojiaoyu.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class PicturAdapter extends CommonAdapter<String> {

    /**
     * Holds the constructor's list reference itself, so removals in the delete handler change the
     * caller's list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    public PicturAdapter(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        mSelectPath = datas;
    }

    @Override
    public void convert(ViewHolder holder, final String s, int position) {
        final ImageView iv = holder.getView(R.id.iv_pic_item_img);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // Width is a quarter of App.wid after 40 is taken off; with App.wid 1080 each thumbnail is
        // 260 by 260, and height copies width to keep it square.
        params.width = (App.wid - 40) / 4;
        params.height = params.width;
        iv.setLayoutParams(params);

        ImageView del = holder.getView(R.id.iv_pic_item_del);

        if (s.equals("")) {
            iv.setImageResource(R.drawable.pic_tu);
            del.setVisibility(View.GONE);
        } else {
            if (s.contains("http")) {
                ImageLoader.getInstance().displayImage(s, iv);
            } else {
                ImageLoader.getInstance().displayImage("file://" + s, iv);
            }
            del.setVisibility(View.VISIBLE);
        }

        del.setOnClickListener(new View.OnClickListener()

                               {
                                   public void onClick(View v) {
                                       // drop the empty "add" slot and the deleted path, then put the slot back at the end
                                       for (int i = 0; i < mSelectPath.size(); i++) {
                                           if (mSelectPath.get(i).equals("")) {
                                               mSelectPath.remove(i);
                                           }
                                       }
                                       for (int i = 0; i < mSelectPath.size(); i++) {
                                           if (mSelectPath.get(i).equals(s)) {
                                               mSelectPath.remove(i);
                                           }
                                       }
                                       mSelectPath.add("");
                                       notifyDataSetChanged();
                                   }
                               }

        );


    }
}
