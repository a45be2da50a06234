/*
 * Binds filter labels in an AbsListView as RadioButtons that are checked exactly when the label's
 * check flag is 1.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.LeveM;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class ShaiXuanAdapter extends CommonAdapter<LeveM.DataBean.ListBean> {
    private ArrayList<LeveM.DataBean.ListBean> datas = new ArrayList<LeveM.DataBean.ListBean>();

    public ShaiXuanAdapter(Context context, int layoutId, ArrayList<LeveM.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder viewHolder, LeveM.DataBean.ListBean item, int position) {
        RadioButton button = viewHolder.getView(R.id.rb_shaixuan);
        button.setText(item.getLabel_name());
        // Both states are set in every bind because a reused row's button would otherwise keep its
        // old checked state; any flag value other than 1 counts as unchecked.
        if (item.getCheck() == 1) {
            button.setChecked(true);
        } else {
            button.setChecked(false);

        }


    }
}
