/*
 * Connects an activity's layout views to its fields: bind finds the recycler, the empty-state
 * layout and the swipe-refresh layout by id and casts each into its field, failing if a required
 * view is missing; unbind nulls the three fields. No click handlers are bound here.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class ZaiXianBaobanActivity$$ViewBinder<T extends ZaiXianBaobanActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
        target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    }

    @Override
    public void unbind(T target) {
        target.mrecycle = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
