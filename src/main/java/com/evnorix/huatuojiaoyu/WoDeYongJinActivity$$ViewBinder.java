/*
 * Connects WoDeYongJinActivity's layout to its fields and clicks. bind finds each required view by
 * id, casts seven of them into the activity's TextView fields, and attaches a debounced listener
 * to six clickable views. Each listener forwards to the activity's onClick, which branches on the
 * view id. unbind nulls the seven TextView fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WoDeYongJinActivity$$ViewBinder<T extends WoDeYongJinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description strings name the target field and appear in the exception ButterKnife
        // throws when a required view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_yongjin, "field 'tvYongjin'");
        target.tvYongjin = finder.castView(view, R.id.tv_yongjin, "field 'tvYongjin'");
        view = finder.findRequiredView(source, R.id.tv_tuanduinum, "field 'tvTuanduinum'");
        target.tvTuanduinum = finder.castView(view, R.id.tv_tuanduinum, "field 'tvTuanduinum'");
        view = finder.findRequiredView(source, R.id.tv_erjiqian, "field 'tvErjiqian'");
        target.tvErjiqian = finder.castView(view, R.id.tv_erjiqian, "field 'tvErjiqian'");
        view = finder.findRequiredView(source, R.id.tv_erjirennum, "field 'tvErjirennum'");
        target.tvErjirennum = finder.castView(view, R.id.tv_erjirennum, "field 'tvErjirennum'");
        view = finder.findRequiredView(source, R.id.tv_sanjiqian, "field 'tvSanjiqian'");
        target.tvSanjiqian = finder.castView(view, R.id.tv_sanjiqian, "field 'tvSanjiqian'");
        view = finder.findRequiredView(source, R.id.tv_sanjirennum, "field 'tvSanjirennum'");
        target.tvSanjirennum = finder.castView(view, R.id.tv_sanjirennum, "field 'tvSanjirennum'");
        // tv_leiji binds to the lowercase-named field tvleiji; the field is assigned directly, so
        // this name has to match the activity's declaration.
        view = finder.findRequiredView(source, R.id.tv_leiji, "field 'tvleiji'");
        target.tvleiji = finder.castView(view, R.id.tv_leiji, "field 'tvleiji'");
        // Each clickable view gets its own DebouncingOnClickListener, which ignores further taps
        // until the current one has been dispatched, so a quick double tap does not open a screen
        // twice.
        view = finder.findRequiredView(source, R.id.img_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_tuandui and tv_wodexueyuan are separate views with separate listeners, even though
        // the activity opens the same screen for both.
        view = finder.findRequiredView(source, R.id.ll_tuandui, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_wodexueyuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_fenxiang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven TextView fields are cleared; the six click listeners stay set on their
        // views.
        target.tvYongjin = null;
        target.tvTuanduinum = null;
        target.tvErjiqian = null;
        target.tvErjirennum = null;
        target.tvSanjiqian = null;
        target.tvSanjirennum = null;

        target.tvleiji = null;

    }
}
