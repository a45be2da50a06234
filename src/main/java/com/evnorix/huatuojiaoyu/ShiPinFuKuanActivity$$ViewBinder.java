/*
 * Wires ShiPinFuKuanActivity's views to its fields and click handler through ButterKnife. bind
 * looks up each required view in source by id, casts it to the field's type and stores it on
 * target, then attaches listeners that forward taps on the pay button and the three payment-method
 * rows to target.onClick. unbind clears the stored fields afterwards.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiPinFuKuanActivity$$ViewBinder<T extends ShiPinFuKuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description in its message when an id is absent from
   * source, so every listed id must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvtitle, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tvtitle, "field 'tvtitle'");
    view = finder.findRequiredView(source, R.id.tvzhangjie, "field 'tvzhangjie'");
    target.tvzhangjie = finder.castView(view, R.id.tvzhangjie, "field 'tvzhangjie'");
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao'");
    target.cbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'");
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin'");
    target.cbWeixin = finder.castView(view, R.id.cb_weixin, "field 'cbWeixin'");
    view = finder.findRequiredView(source, R.id.cb_yue, "field 'cbYue'");
    target.cbYue = finder.castView(view, R.id.cb_yue, "field 'cbYue'");
    view = finder.findRequiredView(source, R.id.tv_zongjine, "field 'tvZongjine'");
    target.tvZongjine = finder.castView(view, R.id.tv_zongjine, "field 'tvZongjine'");
    // tv_zhifu is both stored as a field and made clickable, so one lookup serves both uses, and
    // the description names both for the error message.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps on the pay button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu'");
    target.llZhifu = finder.castView(view, R.id.ll_zhifu, "field 'llZhifu'");
    // These three rows get no field; they are only wired to onClick, which switches on the view id
    // to pick the payment method.
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvtitle = null;
    target.tvzhangjie = null;
    target.cbZhifubao = null;
    target.cbWeixin = null;
    target.cbYue = null;
    target.tvZongjine = null;
    target.tvZhifu = null;
    target.llZhifu = null;
  }
}
