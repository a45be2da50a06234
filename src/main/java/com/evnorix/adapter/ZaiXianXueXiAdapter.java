/*
 * Shows each online-learning item as a row with a title and content. Tapping a row opens
 * JiChuZhiShiActivity with the item's id as the "id" extra.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evnorix.huatuojiaoyu.JiChuZhiShiActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.KeJianShiPinM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ZaiXianXueXiAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
    /**
     * The constructor replaces this empty list with the list passed to it, which is the same list
     * the base adapter renders.
     */
    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    Context mContext;

    public ZaiXianXueXiAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
        holder.setText(R.id.tv_xuexi_title, s.getTitle());
        holder.setText(R.id.tv_xuexicontent, s.getContent());

        // The listener is attached on every bind, so the captured id always matches the item the
        // row holds after recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mContext.startActivity(new Intent(mContext, JiChuZhiShiActivity.class).putExtra("id", s.getId()));

            }
        });

    }


}
