/*
 * Binds the payment-method screen's views for ButterKnife. bind stores six views into target's
 * fields. It also gives four views, the pay button and the three method rows, debounced listeners.
 * Each listener passes the clicked view to target.onClick(View), which tells them apart by id.
 * unbind nulls the six fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XuanZeZhiFuFangShiActivity$$ViewBinder<T extends XuanZeZhiFuFangShiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao'");
    target.cbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'");
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin'");
    target.cbWeixin = finder.castView(view, R.id.cb_weixin, "field 'cbWeixin'");
    view = finder.findRequiredView(source, R.id.cb_yue, "field 'cbYue'");
    target.cbYue = finder.castView(view, R.id.cb_yue, "field 'cbYue'");
    view = finder.findRequiredView(source, R.id.tv_zongjine, "field 'tvZongjine'");
    target.tvZongjine = finder.castView(view, R.id.tv_zongjine, "field 'tvZongjine'");
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu'");
    target.llZhifu = finder.castView(view, R.id.ll_zhifu, "field 'llZhifu'");
    // The three rows are looked up only to attach listeners and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay on the views after unbind; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.cbZhifubao = null;
    target.cbWeixin = null;
    target.cbYue = null;
    target.tvZongjine = null;
    target.tvZhifu = null;
    target.llZhifu = null;
  }
}
