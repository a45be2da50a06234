/*
 * Binds the six TextView fields of TiXianInfoActivity to views looked up by id in the given
 * source, and clears them again on unbind.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TiXianInfoActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.TiXianInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, and the quoted text names the field in
        // the error message. castView then casts the found view to the TextView field type.
        view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
        target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
        view = finder.findRequiredView(source, R.id.tv_zhichu, "field 'tvZhichu'");
        target.tvZhichu = finder.castView(view, R.id.tv_zhichu, "field 'tvZhichu'");
        view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tvXiaofei'");
        target.tvXiaofei = finder.castView(view, R.id.tv_xiaofei, "field 'tvXiaofei'");
        view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu'");
        target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
        target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above stops the activity from holding on to its views after
        // unbind.
        target.tvLeixing = null;
        target.tvZhichu = null;
        target.tvXiaofei = null;
        target.tvZhifu = null;
        target.tvTime = null;
        target.tvYue = null;
    }
}
