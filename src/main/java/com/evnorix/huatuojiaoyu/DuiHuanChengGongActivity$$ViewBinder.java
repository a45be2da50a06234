/*
 * Binds four text fields of DuiHuanChengGongActivity to layout views and routes clicks on three
 * other views to its onClick. The clickable views are looked up as required but never stored, so
 * unbind has only the four fields to null, and their listeners stay in place.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DuiHuanChengGongActivity$$ViewBinder<T extends DuiHuanChengGongActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.duihuan_code, "field 'duihuanCode'");
        target.duihuanCode = finder.castView(view, R.id.duihuan_code, "field 'duihuanCode'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
        target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
        // The description names only the method because tv_lianxikefu has no field. The lookup
        // still fails if the view is missing, and the listener forwards through the debouncing
        // click filter.
        view = finder.findRequiredView(source, R.id.tv_lianxikefu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btu_continue, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_dh_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the four fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.duihuanCode = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvJifen = null;
    }
}
