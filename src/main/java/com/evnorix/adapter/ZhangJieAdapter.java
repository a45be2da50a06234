/*
 * Lists chapters by title. On tap it either opens the ShiTiActivity question screen for that
 * chapter or shows a centered custom toast. Which one happens depends on the chapter's is_free
 * flag and on the member_type value saved in preferences.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShiTiActivity;
import com.evnorix.model.ZhangJieM;
import com.evnorix.utils.PreferencesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ZhangJieAdapter extends CommonAdapter<ZhangJieM.DataBean.DataBea> {
    private ArrayList<ZhangJieM.DataBean.DataBea> datas = new ArrayList<>();
    Context mContext;

    public ZhangJieAdapter(Context context, int layoutId, ArrayList<ZhangJieM.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final ZhangJieM.DataBean.DataBea s, int position) {
        ImageView img = holder.getView(R.id.img_zhagjiefu);

        holder.setText(R.id.tv_zhangjiename, s.getTitle());
        // The image view is hidden for every row, whatever the data holds.
        img.setVisibility(View.GONE);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The toast appears only when is_free is "2" and member_type is "1". Every
                    // other combination opens the question screen with type "3" and tag "1", for
                    // example is_free "1", or is_free "2" with member_type "2". Putting the
                    // constant first lets a null flag fall through to opening the screen.
                    if ("2".equals(s.getIs_free())) {
                        if (("1").equals(PreferencesUtils.getString(mContext, "member_type"))) {
                            View toastRoot = View.inflate(mContext, R.layout.popu_vip, null);
                            TextView t = (TextView) toastRoot.findViewById(R.id.tioa);
                            t.setText("购买华佗高级VIP用户才能做题哦~");
                            // The toast uses the application context and a custom view inflated
                            // from popu_vip, with the message written into that view's text field.
                            Toast toast = new Toast(mContext.getApplicationContext());
                            //设置Toast在屏幕中间显示
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setView(toastRoot);
                            toast.show();
                        } else {
                            mContext.startActivity(new Intent(mContext, ShiTiActivity.class).putExtra("id", s.getId()).putExtra("type", "3").putExtra("tag","1"));}
                    } else {
                        mContext.startActivity(new Intent(mContext, ShiTiActivity.class).putExtra("id", s.getId()).putExtra("type", "3").putExtra("tag","1"));
                }
            }
        });

    }


}
