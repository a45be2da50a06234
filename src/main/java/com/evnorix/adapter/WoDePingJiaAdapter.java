/*
 * Binds purchased-product rows in a RecyclerView, each showing the product name, a yuan price, the
 * logo and one action label. When is_comment is "1" the label reads 评价晒单 and a tap on it opens
 * GoodsPingJiaActivity. Otherwise the label reads 查看评价 and a tap on it opens PingJiaInfoActivity.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.GoodsPingJiaActivity;
import com.evnorix.huatuojiaoyu.PingJiaInfoActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.GouWuCheM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class WoDePingJiaAdapter extends CommonAdapter<GouWuCheM.DataBean.ListBean> {

    private ArrayList<GouWuCheM.DataBean.ListBean> datas = new ArrayList<>();
    Context mContext;

    public WoDePingJiaAdapter(Context context, int layoutId, ArrayList<GouWuCheM.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final GouWuCheM.DataBean.ListBean s, int position) {
        ImageView img = holder.getView(R.id.img_wodepingjia);
        TextView pj = holder.getView(R.id.tv_pj);

        holder.setText(R.id.tv_wodepingjia_title, s.getProduct_name());
        holder.setText(R.id.tv_pjjiage, "¥" + s.getProduct_price());

        Glide.with(mContext).load(s.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.
                note_1).centerCrop().into(img);

        // The label and the click handler test the same value, so the text shown matches the
        // screen a tap opens.
        if ("1".equals(s.getIs_comment())) {
            pj.setText("评价晒单");
        } else {
            pj.setText("查看评价");
        }

        // Only the label view gets a click listener here, not itemView.
        holder.getView(R.id.tv_pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(s.getIs_comment())) {
                    // GoodsPingJiaActivity receives the item id, the order type and the product
                    // logo, while PingJiaInfoActivity receives only the id.
                    mContext.startActivity(new Intent(mContext, GoodsPingJiaActivity.class)
                            .putExtra("id", s.getId())
                            .putExtra("type", s.getOrder_type())
                            .putExtra("img", s.getProduct_logo()));

                } else {
                    mContext.startActivity(new Intent(mContext, PingJiaInfoActivity.class)
                            .putExtra("id", s.getId()));

                }


            }
        });


    }
}
