/*
 * Wires the book store screen's views and tab clicks into its activity. bind looks up each
 * required view by resource id, casts it to the field's type where the field is not a plain View,
 * and stores it in the target. It then puts a debounced click listener on each of the three tab
 * containers, and each listener forwards to the target's onClick. unbind nulls the same eleven
 * fields and leaves the click listeners on the views.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TuShuShangChengActivity$$ViewBinder<T extends TuShuShangChengActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // the layout must hold every id listed here.
        view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
        target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
        view = finder.findRequiredView(source, R.id.view_xain, "field 'viewxain'");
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
        view = finder.findRequiredView(source, R.id.lv_shangcheng, "field 'lvshangcheng'");
        target.lvshangcheng = finder.castView(view, R.id.lv_shangcheng, "field 'lvshangcheng'");
        view = finder.findRequiredView(source, R.id.lv_jifen, "field 'lvjifen'");
        target.lvjifen = finder.castView(view, R.id.lv_jifen, "field 'lvjifen'");
        view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
        target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
        // The pull-to-refresh layout has the id srl_gongao but goes into the field srlShoucang;
        // the description string names the field, not the id.
        view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
        target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
        view = finder.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap on a tab reaches onClick once and starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these drops the activity's view references; the views themselves still carry
        // the click listeners set in bind.
        target.tvTab1 = null;
        target.viewxain = null;
        target.viewTab1 = null;
        target.tvTab2 = null;
        target.viewTab2 = null;
        target.tvTab3 = null;
        target.viewTab3 = null;
        target.lvshangcheng = null;
        target.lvjifen = null;
        target.llScwu = null;
        target.srlShoucang = null;
    }
}
