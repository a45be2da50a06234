/*
 * Binds the team screen's list, empty placeholder and pull-to-refresh layout into the activity by
 * resource id, and fails on any missing id; unbind nulls the same three fields. The ids lv_gonggao
 * and srl_gongao go into fields named mrecycle and srlShoucang.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;

public class TuanDuiActivity$$ViewBinder<T extends TuanDuiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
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
