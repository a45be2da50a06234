/*
 * Renders a feedback conversation in an AbsListView, where each message appears in either a left
 * or a right bubble depending on its type. The current user's avatar is read from stored
 * preferences and loaded into each row's image.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.FanKuiM;
import com.evnorix.utils.PreferencesUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class YiJianfkAdapter extends CommonAdapter<FanKuiM.DataBean.ListBean.DataBea> {
    Context context;

    public YiJianfkAdapter(Context context, int layoutId, List<FanKuiM.DataBean.ListBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, FanKuiM.DataBean.ListBean.DataBea s, int position) {
        LinearLayout ll_zuo = holder.getView(R.id.ll_zuo);
        LinearLayout ll_you = holder.getView(R.id.ll_you);
        ImageView view = holder.getView(R.id.img_geren);
        // The avatar is loaded only when a non-empty user_logo value is stored; otherwise the
        // image view is left unchanged.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(context,"user_logo"))){
            Glide.with(context).load(PreferencesUtils.getString(context, "user_logo")).placeholder(R.drawable.ic_action107)
                    .error(R.drawable.ic_action107).centerCrop().into(view);
        }
        // Type "2" shows the left layout and hides the right one; every other type shows the right
        // one. Both visibilities are set in each branch because list rows are reused.
        if (s.getType().equals("2")) {
            ll_you.setVisibility(View.GONE);
            ll_zuo.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_yijian_zuo, s.getContent());
        } else {
           ll_you.setVisibility(View.VISIBLE);
            ll_zuo.setVisibility(View.GONE);
            holder.setText(R.id.tv_yijian_you, s.getContent());
        }
    }





}
