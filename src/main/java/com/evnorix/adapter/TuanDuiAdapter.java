/*
 * Binds team member rows in a RecyclerView, showing each member's nickname, phone, total amount,
 * creation time and avatar loaded with Glide. No click handling is set on these rows.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.TeamListM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class TuanDuiAdapter extends CommonAdapter<TeamListM.DataBean.DataBe> {

    private ArrayList<TeamListM.DataBean.DataBe> datas = new ArrayList<>();
    Context mContext;

    public TuanDuiAdapter(Context context, int layoutId, ArrayList<TeamListM.DataBean.DataBe> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final TeamListM.DataBean.DataBe s, int position) {
        ImageView img = holder.getView(R.id.img_photo);
        holder.setText(R.id.tv_name, s.getUser_nickname());
        holder.setText(R.id.tv_phone, s.getUser_tel());
        // getTotal_amount is shown as returned, with no currency sign or number formatting added.
        holder.setText(R.id.tv_price, s.getTotal_amount());
        holder.setText(R.id.tv_tzhuceshjian, s.getCreate_time());

        // note_1 covers both the loading state and the failed state of the avatar.
        Glide.with(mContext).load(s.getUser_logo()).placeholder(R.drawable.note_1).error(R.drawable.
                note_1).centerCrop().into(img);

    }
}
