/*
 * Binds course video records to rows that show a cover image, a star rating, the teacher, the
 * course name and a score. Tapping a row opens ShiPinInfoActivity with the record's id. The type
 * passed to the constructor picks the action label: 1 shows "继续学习", 2 shows "开始学习" and 3 shows
 * "免费试听". Any other value leaves the label untouched.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShiPinInfoActivity;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.utils.Nonce;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class kejianshipinAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    Context mContext;
    /**
     * Set once in the constructor and read on every bind to choose the label and whether to hide
     * the price.
     */
    int type;

    public kejianshipinAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas, int type) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.type = type;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
        ImageView img = holder.getView(R.id.img_ziliao);
        TextView tv_jilu = holder.getView(R.id.tv_jixu);
        TextView tv_zhujiang = holder.getView(R.id.tv_zhujiang);
        TextView price = holder.getView(R.id.tv_jiage);
        // Types 2 and 3 hide the price here. The unconditional hide a few lines below also covers
        // type 1 and every other value, so the price view ends up GONE for every row.
        if (type == 1) {
            tv_jilu.setText("继续学习");
        } else if (type == 2) {
            price.setVisibility(View.GONE);
            tv_jilu.setText("开始学习");

        } else if (type == 3) {
            price.setVisibility(View.GONE);
            tv_jilu.setText("免费试听");

        }
        // The record's level and the five star image views are handed to Nonce.showstar, which
        // renders the rating.
        Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2), holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));


        holder.getView(R.id.tv_jiage).setVisibility(View.GONE);
        // The teacher name follows the fixed "主讲老师：" prefix.
        tv_zhujiang.setText("主讲老师：" + s.getLesson_teacher());
        holder.setText(R.id.tv_zikiao_title, s.getLesson_name());
        // The level is shown as a score with a "分" suffix, so a level of 4 reads "4分".
        holder.setText(R.id.tv_fenshu, s.getLevel() + "分");

        Glide.with(mContext)
                .load(s.getLesson_logo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(img);

        // The listener is reattached on each bind, so the id it sends matches the record currently
        // shown in the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShiPinInfoActivity.class).putExtra("id", s.getId()));
            }
        });

    }


}
