/*
 * Binds bookstore product rows in a RecyclerView and opens TuShuInfoActivity when a row is tapped.
 * Each row shows the name, a yuan price, a paid count, a score with five stars and the product
 * logo.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.TuShuInfoActivity;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.utils.Nonce;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class TuShuShangChengAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {

    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    Context mContext;

    public TuShuShangChengAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
        ImageView img = holder.getView(R.id.img_shangcheng);

        holder.setText(R.id.tv_tushu_title, s.getProduct_name());
        holder.setText(R.id.tv_tushujiage, "¥" + s.getProduct_price());
        // The count first uses totalnum; if that is null or empty the line is rewritten from
        // sales_num, so an empty totalnum with sales_num "35" shows "35人已付款".
        holder.setText(R.id.tv_shangchengnum, s.getTotalnum() + "人已付款");
        if (TextUtils.isEmpty(s.getTotalnum())) {
            holder.setText(R.id.tv_shangchengnum, s.getSales_num() + "人已付款");
        }

        // The level appears twice: as text with 分 appended, and as the value handed to
        // Nonce.showstar with the five star views.
        holder.setText(R.id.tv_tushufenshu, s.getLevel() + "分");
        Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2),
                holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));

        Glide.with(mContext).load(s.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.
                note_1).centerCrop().into(img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the product id goes to the detail screen.
                mContext.startActivity(new Intent(mContext, TuShuInfoActivity.class)
                                .putExtra("id", s.getId())
                );
            }
        });
    }
}
