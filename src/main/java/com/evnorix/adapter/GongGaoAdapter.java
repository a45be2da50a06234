/*
 * Binds each announcement to a row with its logo, title and creation time, and opens its content
 * page when the row is tapped.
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

/**
 * 公告列表adapter
 */

public class GongGaoAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<GongGaoM.DataBean.DataBea>();
    Context mContext;

    public GongGaoAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas=datas;
        mContext=context;

    }

    @Override
    public void convert(final ViewHolder holder, final GongGaoM.DataBean.DataBea s, int position) {
        ImageView img = holder.getView(R.id.img_gonggao);// logo
        holder.setText(R.id.tv_gonggao_title,s.getTitle());
        holder.setText(R.id.tv_gonggao_time,s.getCreate_time());

        //加载图片
        Glide.with(mContext).load(s.getLogo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(img);
        // The logo falls back to note_1 both while loading and on failure. A tap starts
        // WebViewActivity with the announcement id and tag "2"; the help list opens the same
        // activity with tag "1", so the two lists differ only in the tag they send.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("id",s.getId()).putExtra("tag","2"));
            }
        });

    }
}
