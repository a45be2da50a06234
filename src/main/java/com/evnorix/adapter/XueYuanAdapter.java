/*
 * Binds each team member record to a RecyclerView row, showing nickname, phone, a total amount,
 * referral count, own amount, contributed amount and an avatar loaded through Glide. Tapping a row
 * opens TuanDuiActivity and passes the record's id and nickname as the "id" and "name" extras.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.TuanDuiActivity;
import com.evnorix.model.TeamListM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class XueYuanAdapter extends CommonAdapter<TeamListM.DataBean.DataBe> {
    /**
     * The constructor replaces this empty list with the list it is given, which is the same list
     * the base adapter renders.
     */
    private ArrayList<TeamListM.DataBean.DataBe> datas = new ArrayList<>();
    Context mContext;

    public XueYuanAdapter(Context context, int layoutId, ArrayList<TeamListM.DataBean.DataBe> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final TeamListM.DataBean.DataBe s, int position) {
        ImageView img = holder.getView(R.id.img_photo);


        holder.setText(R.id.tv_name, s.getUser_nickname());
        holder.setText(R.id.tv_phone, s.getUser_tel());
        // The amount is joined to the yuan sign as text, so a total amount of "120.00" shows as
        // "¥120.00".
        holder.setText(R.id.tv_price, "¥" + s.getTotal_amount());
        holder.setText(R.id.tv_tuijiannum, s.getSub_user_num());
        holder.setText(R.id.tv_benren, s.getUser_amount());
        holder.setText(R.id.tv_gongxian, s.getSub_user_amount());

        // The same drawable is used while loading and on error, so a logo that is missing or fails
        // to load still leaves a picture in the row.
        Glide.with(mContext)
                .load(s.getUser_logo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(img);

        // The listener is set again on every bind, and it captures the final item, so a recycled
        // row always opens the record it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, TuanDuiActivity.class).putExtra("id", s.getId()).putExtra("name", s.getUser_nickname()));

            }
        });

    }


}
