/*
 * Lists practice records with a title, a time and an action label, where the label depends on the
 * type passed to the constructor. Tapping a row routes by the record's own type. Type "2" opens
 * ShiJuanInfoActivity, and any other type opens ShiTiActivity with extras built from the record.
 * In both cases the "id" extra is the record's source_id, not its own id.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShiJuanInfoActivity;
import com.evnorix.huatuojiaoyu.ShiTiActivity;
import com.evnorix.model.GongGaoM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ZuotijiluAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    Context mContext;
    /**
     * Fixed for the adapter's whole life: 1 labels every row "重做", and any other value labels
     * every row "继续学习".
     */
    int type;

    public ZuotijiluAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas, int type) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
        this.type=type;
    }
  @Override
    public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea item, int position) {
         TextView tname=holder. getView(R.id.tv_jixu);
        if(type==1){
            tname.setText("重做");
        }else{
            tname.setText("继续学习");
        }
        holder.setText(R.id.tv_zikiao_title, item.getTitle());
        holder.setText(R.id.tv_renwutime, item.getCreate_time());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constant-first equals means a null record type takes the ShiTiActivity branch
                // rather than throwing.
                if("2".equals(item.getType())){
                    mContext.startActivity(new Intent(mContext, ShiJuanInfoActivity.class).putExtra("id", item.getSource_id()));
                    }else{
                    Intent i=new Intent(mContext, ShiTiActivity.class).putExtra("id", item.getSource_id()).putExtra("type", item.getType()).putExtra("tag","1");
                    // Only type "5" records add question_type and question_num, so a type "3"
                    // record sends only id, type, tag and time.
                    if("5".equals(item.getType())) {
                        i.putExtra("question_type", item.getQuestion_type()).putExtra("question_num", item.getQuestion_num());
                    }
                    // Every ShiTiActivity launch from this list sends "120" as the time extra,
                    // whatever the record holds.
                    i.putExtra("time","120");
                    mContext.startActivity(i);
                }
            }
        });

    }


}
