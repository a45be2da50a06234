/*
 * Connects the login screen's views to LoginActivity. The phone and password fields are looked up
 * and stored, and seven clickable views each get a listener that forwards to the activity's single
 * onClick, which tells them apart by view id. Every lookup is required, so a layout missing any of
 * these ids fails during bind with the quoted description.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_dianhua, "field 'etDianhua'");
        target.etDianhua = finder.castView(view, R.id.et_dianhua, "field 'etDianhua'");
        view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
        target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
        // The same variable is reused for each view. Each listener calls target.onClick with the
        // clicked view p0, so reusing the variable does not change which view is reported.
        view = finder.findRequiredView(source, R.id.img_backlogin, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before it has been re-enabled after
        // the previous click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_denglu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zhuce, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zhaomima, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_weixin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the two fields are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.etDianhua = null;
        target.etMima = null;
    }
}
