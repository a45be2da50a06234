/*
 * Binds announcement records to rows that show title, content, creation time and a logo loaded
 * through Glide. Tapping a row opens WebViewActivity with the "tag" extra set to "5" and the
 * record id as the "id" extra.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.WebViewActivity;
import com.evnorix.model.GongGaoM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ZiLiaoAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
    /**
     * The constructor replaces this empty list with the list it is given, the same one the base
     * adapter displays.
     */
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    Context mContext;

    public ZiLiaoAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea s, int position) {
        ImageView img = holder.getView(R.id.img_ziliao);

        holder.setText(R.id.tv_zikiao_title, s.getTitle());
        holder.setText(R.id.tv_ziliao_content, s.getContent());
        holder.setText(R.id.tv_ziliao_time, s.getCreate_time());

        // The same placeholder is used while loading and on error, so a missing or broken logo URL
        // still shows a picture.
        Glide.with(mContext)
                .load(s.getLogo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(img);

        // The listener is set on every bind, and it captures that bind's record, so recycled rows
        // open the right id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("tag", "5").putExtra("id", s.getId()));
            }
        });

    }


}
