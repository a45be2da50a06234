/*
 * Connects a KeJianShiPinActivity to its inflated layout. bind looks up each required view by id
 * and stores ten of them in the activity's fields, casting where the field type is narrower than
 * View. It gives five more views a debounced click listener that forwards to the activity's
 * onClick. unbind nulls the same ten fields, so bind must run after the layout is set and unbind
 * undoes only the field part.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KeJianShiPinActivity$$ViewBinder<T extends KeJianShiPinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T target,Object source) {
        View view;
        // The third argument is only text for the exception that findRequiredView throws when the
        // id is absent from the layout, so a missing view fails at bind time rather than later as
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
        target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
        view = finder.findRequiredView(source, R.id.view_xian, "field 'viewxain'");
        target.viewxain = view;
        view = finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
        target.viewTab1 = view;
        view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
        target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
        view = finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
        target.viewTab2 = view;
        view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
        target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
        view = finder.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
        target.viewTab3 = view;
        view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
        target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
        // Views used only for clicks are not kept in fields. Each listener passes the clicked view
        // on, so the activity's single onClick can branch on its id; the debouncing base class
        // suppresses rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.img_shipinback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ss, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the ten field references are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.tvTab1 = null;
        target.viewxain = null;
        target.viewTab1 = null;
        target.tvTab2 = null;
        target.viewTab2 = null;
        target.tvTab3 = null;
        target.viewTab3 = null;
        target.mrecycle = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
