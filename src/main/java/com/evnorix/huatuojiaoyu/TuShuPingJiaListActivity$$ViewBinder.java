/*
 * Binds the review list, the empty-state layout and the swipe-refresh container of
 * TuShuPingJiaListActivity by id, and clears all three on unbind.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class TuShuPingJiaListActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.TuShuPingJiaListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field names do not follow the ids (mrecycle for lv_gonggao, srlShoucang for
        // srl_gongao), so renaming one side means changing the other by hand.
        view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
        target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    }

    @Override
    public void unbind(T target) {
        // Releases the bound views so the activity does not hold them after unbind.
        target.mrecycle = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
