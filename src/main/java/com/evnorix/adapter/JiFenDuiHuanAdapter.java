/*
 * Binds points-exchange product rows in a RecyclerView and opens the exchange screen for a tapped
 * product. convert fills the name, the points price and the exchange count from one
 * KeJianShiPinM.DtaBean.DataBean and loads the product logo with Glide. It then installs a click
 * listener that carries the product's id, logo, name and score to DuiHuanGoodsActivity.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.DuiHuanGoodsActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.KeJianShiPinM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class JiFenDuiHuanAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {

    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    Context mContext;

    public JiFenDuiHuanAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
        ImageView img = holder.getView(R.id.img_shangcheng);

        holder.setText(R.id.tv_tushu_title, s.getProduct_name());
        // The points value sits between two fixed strings, so a score of 200 reads "兑换价格:200积分".
        holder.setText(R.id.tv_tushujiage, "兑换价格:" + s.getProduct_score() + "积分");
        holder.setText(R.id.tv_shangchengnum, s.getTotalnum()+"人已兑换");

        // note_1 shows while the logo loads and also when loading fails, and centerCrop fills the
        // ImageView.
        Glide.with(mContext).load(s.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.
                note_1).centerCrop().into(img);

     holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // s is final and a new listener is made on each bind, so a tap sends the extras of
             // the item bound to this row at that moment.
             mContext.startActivity(new Intent(mContext, DuiHuanGoodsActivity.class)
                             .putExtra("id", s.getId())
                             .putExtra("img", s.getProduct_logo())
                             .putExtra("name", s.getProduct_name())
                             .putExtra("jifen", s.getProduct_score())

             );
         }
     });
    }
}
