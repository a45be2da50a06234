/*
 * Connects the practice-record screen's list, empty-state layout and swipe-refresh layout to
 * ZuoTiJiLuActivity's fields by id, and sets them back to null in unbind. No click listeners are
 * bound.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;

public class ZuoTiJiLuActivity$$ViewBinder<T extends ZuoTiJiLuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Field names differ from the ids: lv_gonggao binds to mrecycle and srl_gongao binds to
        // srlShoucang.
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
