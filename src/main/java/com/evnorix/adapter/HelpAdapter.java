/*
 * Binds each help-center entry to a row that shows only its title and opens its page when tapped.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.WebViewActivity;
import com.evnorix.model.GongGaoM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 帮助中心列表adapter
 */

public class HelpAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<GongGaoM.DataBean.DataBea>();
    Context mContext;

    public HelpAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas=datas;
        mContext=context;
    }

    @Override
    public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea s, int position) {
        holder.setText(R.id.tv_help_title,s.getTitle());
        // Opens WebViewActivity with the entry id and tag "1"; the announcement list uses the same
        // activity and model type with tag "2".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("id",s.getId()).putExtra("tag","1"));
            }
        });

    }
}
