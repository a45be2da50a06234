/*
 * Binds review rows in a RecyclerView, showing the reviewer's nickname, the review text, the
 * creation time, a five-star display and the reviewer's avatar. No click handling is set on these
 * rows.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.PingJiaListM;
import com.evnorix.utils.Nonce;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class PingJiaAdapter extends CommonAdapter<PingJiaListM.DataBean.DataBea> {

    private ArrayList<PingJiaListM.DataBean.DataBea> datas = new ArrayList<>();
    Context mContext;

    public PingJiaAdapter(Context context, int layoutId, ArrayList<PingJiaListM.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final PingJiaListM.DataBean.DataBea s, int position) {
        ImageView img = holder.getView(R.id.img_pingjia);


        // The text views get the strings from the bean as returned, with no formatting added.
        holder.setText(R.id.tv_pingjia_namee, s.getUser_nickname());
        holder.setText(R.id.tv_pingjia_content, s.getContent());
        holder.setText(R.id.tv_time, s.getCreate_time());
        // The review level goes to Nonce.showstar together with the five star ImageViews, in order
        // from the first to the fifth.
        Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2),
                holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));

        // The avatar shows ic_action107 while loading but note_1 if loading fails.
        Glide.with(mContext).load(s.getUser_logo()).placeholder(R.drawable.ic_action107).error(R.drawable.
                note_1).centerCrop().into(img);


    }
}
