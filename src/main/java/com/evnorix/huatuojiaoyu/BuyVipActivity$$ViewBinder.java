/*
 * Wires the membership purchase screen's title button, plan list and two payment radio buttons to
 * the activity. Clicks on the title button and the pay button go to onClick through debouncing
 * listeners. unbind clears the four fields and leaves the listeners in place.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BuyVipActivity$$ViewBinder<T extends BuyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_title_right is both a bound field and a click target, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_huiyuan, "field 'listHuiyuan'");
    target.listHuiyuan = finder.castView(view, R.id.list_huiyuan, "field 'listHuiyuan'");
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao'");
    target.cbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'");
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin'");
    target.cbWeixin = finder.castView(view, R.id.cb_weixin, "field 'cbWeixin'");
    // bt_zhifu is only a click target and has no field, which is why unbind does not mention it.
    view = finder.findRequiredView(source, R.id.bt_zhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleRight = null;
    target.listHuiyuan = null;
    target.cbZhifubao = null;
    target.cbWeixin = null;
  }
}
