/*
 * Connects an activity's layout views to its fields: bind finds each required view by id, casts it
 * into the list, input and refresh-layout fields, and hooks the send button to the activity's
 * onClick; unbind clears those fields afterwards. bind must run before the fields are read.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YiJianFanKuiActivity$$ViewBinder<T extends YiJianFanKuiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yijian_recycle, "field 'listview'");
        target.listview = finder.castView(view, R.id.yijian_recycle, "field 'listview'");
        view = finder.findRequiredView(source, R.id.et_yijian, "field 'etYijian'");
        target.etYijian = finder.castView(view, R.id.et_yijian, "field 'etYijian'");
        view = finder.findRequiredView(source, R.id.rl_jilu_refresh, "field 'swip'");
        target.swip = finder.castView(view, R.id.rl_jilu_refresh, "field 'swip'");
        // The send button is not kept in a field; only its debounced listener, which ignores rapid
        // repeat taps, holds a reference to target.
        view = finder.findRequiredView(source, R.id.bt_yijianfasong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.etYijian = null;
        target.swip = null;
    }
}
