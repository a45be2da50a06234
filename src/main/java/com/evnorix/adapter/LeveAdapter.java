/*
 * Binds label rows for an AbsListView and colors each by its check flag. Text is drawn in the main
 * color when check is 1 and black otherwise. The type given at construction picks the background:
 * with type 2 a checked label sits on white and an unchecked one on the bg color, while any other
 * type keeps every label white.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.LeveM;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class LeveAdapter extends CommonAdapter<LeveM.DataBean.ListBean> {
    private ArrayList<LeveM.DataBean.ListBean> datas = new ArrayList<>();
    Context mContext;
    int type;

    public LeveAdapter(Context context, int layoutId, ArrayList<LeveM.DataBean.ListBean> datas, int type) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, LeveM.DataBean.ListBean s, int position) {
        TextView name = holder.getView(R.id.tv_typename);
        name.setText(s.getLabel_name());
        // Text color and background are set in every branch because rows are reused and would
        // otherwise keep the previous label's colors.
        if (s.getCheck() == 1) {
            name.setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        if (type == 2) {
            if (s.getCheck() == 1) {
                name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                name.setBackgroundColor(mContext.getResources().getColor(R.color.bg));

            }
        } else {
            name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }
}
