/*
 * Fills the three ButterKnife fields of SearchResultSPActivity from the views with ids lv_gonggao,
 * ll_scwu and srl_gongao, and clears them again. ButterKnife.bind(activity) reaches this class and
 * calls bind. findRequiredView fails with a message naming the field if a view is absent from the
 * layout.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

public class SearchResultSPActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.SearchResultSPActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
        target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    }

    /**
     * Nulling the fields means the activity no longer holds references to the views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mrecycle = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
