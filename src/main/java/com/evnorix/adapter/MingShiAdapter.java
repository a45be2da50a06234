/*
 * Binds title, content and logo rows in a RecyclerView and opens WebViewActivity when a row is
 * tapped. The type string and id given to the constructor decide what the tap sends. Type "1"
 * passes the item id with tag "9". Type "2" also passes the item title and the constructor id as
 * medicine_cate_id. With any other type the tap starts nothing.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.WebViewActivity;
import com.evnorix.model.GongGaoM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MingShiAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {

    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    Context mContext;
    /**
     * Both values are set once by the caller and are the same for every row; only the click
     * handler reads them.
     */
    String type,id;


    public MingShiAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas, String type, String id) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
        this.type = type;
        this.id = id;

    }

    @Override
    public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea s, int position) {
        ImageView img = holder.getView(R.id.img_mingshi);

        holder.setText(R.id.tv_mingshiname, s.getTitle());
        holder.setText(R.id.tv_mingshicontent, s.getContent());

        // Glide shows note_1 while the logo loads and on error, and centerCrop fills the
        // ImageView.
        Glide.with(mContext).load(s.getLogo()).placeholder(R.drawable.note_1).error(R.drawable.
                note_1).centerCrop().into(img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // The two checks are separate ifs, but type can
                                                   // equal at most one of "1" and "2", so a tap starts
                                                   // at most one activity.
                                                   if ("1".equals(type)) {
                                                       mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                                                               .putExtra("id", s.getId())
                                                                               .putExtra("tag", "9")
                                                       );

                                                   }
                                                  
                                                   if ("2".equals(type)) {
                                                       // The constructor id travels as medicine_cate_id,
                                                       // while the row's own id travels as id.
                                                       mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                                                                          .putExtra("title", s.getTitle())
                                                                                               .putExtra("medicine_cate_id", id)


                                                                                               .putExtra("id", s.getId())
                                                               .putExtra("tag", "9")
                                                       );

                                                   }
                                               }
                                           }
        );


    }
}
