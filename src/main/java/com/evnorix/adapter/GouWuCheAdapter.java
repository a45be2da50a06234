/*
 * Binds each shopping-cart entry to a row: a selection icon from the check flag, the product name,
 * a material label, quantity, prices and the logo image. Paper books and other product types read
 * their quantity and price from different fields.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.GouWuCheM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class GouWuCheAdapter extends CommonAdapter<GouWuCheM.DataBean.ListBean> {

    private ArrayList<GouWuCheM.DataBean.ListBean> datas = new ArrayList<GouWuCheM.DataBean.ListBean>();
    Context mContext;

    public GouWuCheAdapter(Context context, int layoutId, ArrayList<GouWuCheM.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;

    }

    @Override
    public void convert(ViewHolder holder, GouWuCheM.DataBean.ListBean s, int position) {
        ImageView cb = holder.getView(R.id.img_xuanze);
        // Only check == 1 shows the selected icon ic_action034; any other value, including 0,
        // shows zhino.
        if (s.getCheck() == 1) {
            cb.setImageResource(R.drawable.ic_action034);
        } else {
            cb.setImageResource(R.drawable.zhino);
        }
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ImageView img = holder.getView(R.id.img_item_gouwuche);// logo
        holder.setText(R.id.tv_gouwuche_name, s.getProduct_name());
        TextView num = holder.getView(R.id.tv_gouwu_num);
        TextView caizhi = holder.getView(R.id.tv_gouwuche_caizhi);
        TextView yuanjia = holder.getView(R.id.tv_shichangjia);
        // The original price is drawn struck through; setFlags replaces the paint's other flags
        // with this one alone.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // Product type "1" is a paper book with its own quantity, original_price and product_price.
        // Any other type is shown as an e-book with quantity fixed at "1", no original price and
        // ebook_price.
        if ("1".equals(s.getProduct_type())) {
            caizhi.setText("材质：纸质书");
            num.setText(s.getProduct_num());
            yuanjia.setText(s.getOriginal_price());
            holder.setText(R.id.tv_gouwucheqian, s.getProduct_price());

        } else {
            caizhi.setText("材质：电子书");
            num.setText("1");
            // Clearing the text matters because rows are recycled: without it, an original price
            // left over from a paper-book row would stay on an e-book row.
            yuanjia.setText("");
            holder.setText(R.id.tv_gouwucheqian, s.getEbook_price());
        }


        //加载图片
        Glide.with(mContext).load(s.getProduct_logo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(img);


    }
}
