/*
 * Binds the CuoTiZuoTiActivity's view fields and click handlers to a layout. bind looks up each id
 * in source, casts the view and stores it in the matching field on target. It hooks three views to
 * debounced click listeners that forward to target's two onClick overloads. unbind nulls the
 * thirteen stored fields. Calls are expected in bind-then-unbind order on the same target.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.MyListView;

public class CuoTiZuoTiActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.CuoTiZuoTiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in that error, so each layout id here must exist.
        view = finder.findRequiredView(source, R.id.img_st, "field 'imgst'");
        target.imgst = finder.castView(view, R.id.img_st, "field 'imgst'");
        view = finder.findRequiredView(source, R.id.tv_timu, "field 'tvTimu'");
        target.tvTimu = finder.castView(view, R.id.tv_timu, "field 'tvTimu'");
        view = finder.findRequiredView(source, R.id.et_daan, "field 'etDaan'");
        target.etDaan = finder.castView(view, R.id.et_daan, "field 'etDaan'");
        view = finder.findRequiredView(source, R.id.list_xuanxiang, "field 'listXuanxiang'");
        target.listXuanxiang = finder.castView(view, R.id.list_xuanxiang, "field 'listXuanxiang'");
        view = finder.findRequiredView(source, R.id.tv_nidedaan, "field 'tvNidedaan'");
        target.tvNidedaan = finder.castView(view, R.id.tv_nidedaan, "field 'tvNidedaan'");
        view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tvJiexi'");
        target.tvJiexi = finder.castView(view, R.id.tv_jiexi, "field 'tvJiexi'");
        // This view is both a stored field and a click source, which is why the description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.bt_xiayiti, "field 'btXiayiti' and method 'onClick'");
        target.btXiayiti = finder.castView(view, R.id.bt_xiayiti, "field 'btXiayiti'");
        // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables
        // clicks, so a quick double tap on next reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing'");
        target.tvTixing = finder.castView(view, R.id.tv_tixing, "field 'tvTixing'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_jiexititle, "field 'tvJiexititle'");
        target.tvJiexititle = finder.castView(view, R.id.tv_jiexititle, "field 'tvJiexititle'");
        view = finder.findRequiredView(source, R.id.ll_jiexi, "field 'llJiexi'");
        target.llJiexi = finder.castView(view, R.id.ll_jiexi, "field 'llJiexi'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.fl_jiangjie, "field 'flJiangjie' and method 'onClick'");
        target.flJiangjie = finder.castView(view, R.id.fl_jiangjie, "field 'flJiangjie'");
        // This tap goes to the no-argument onClick overload, which handles the help badge, not the
        // navigation switch.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick();
            }
        });
        // The previous button gets only a listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.bt_shangyiti, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind remain attached
     * to their views.
     */
    @Override
    public void unbind(T target) {
        target.imgst = null;
        target.tvTimu = null;
        target.etDaan = null;
        target.listXuanxiang = null;
        target.tvNidedaan = null;
        target.tvJiexi = null;
        target.btXiayiti = null;
        target.tvTixing = null;
        target.tvTime = null;
        target.tvJiexititle = null;
        target.llJiexi = null;
        target.tvNum = null;
        target.flJiangjie = null;
    }
}
