/*
 * Copies the three views of the past-papers screen into the activity's fields once its layout is
 * set, and nulls them again on unbind. Each lookup is required, so a layout without one of these
 * ids fails during bind with the quoted field description.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;

public class LiNianZhenTiActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.LiNianZhenTiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
        target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    }

    /**
     * Only the field references are cleared; the views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.mrecycle = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
