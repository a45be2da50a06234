/*
 * Connects the special-practice filter screen's views to ZuanXiangLianXiShaiXuanActivity's fields
 * by resource id, and sends clicks on the title image and the start button to the activity's
 * single onClick. bind must run before the activity touches gvTixing, gvNum, imgTitleRigth or
 * vXian. unbind sets those four fields back to null.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZuanXiangLianXiShaiXuanActivity$$ViewBinder<T extends ZuanXiangLianXiShaiXuanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_tixing, "field 'gvTixing'");
        target.gvTixing = finder.castView(view, R.id.gv_tixing, "field 'gvTixing'");
        view = finder.findRequiredView(source, R.id.gv_num, "field 'gvNum'");
        target.gvNum = finder.castView(view, R.id.gv_num, "field 'gvNum'");
        view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth' and method 'onClick'");
        target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open
        // the filter popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vXian is kept as a plain View with no cast, because it only serves as the popup anchor.
        target.vXian = finder.findRequiredView(source, R.id.v_xian, "field 'vXian'");
        // The start button gets only a listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.bt_zuoti, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.gvTixing = null;
        target.gvNum = null;
        target.imgTitleRigth = null;
        target.vXian = null;
    }
}
