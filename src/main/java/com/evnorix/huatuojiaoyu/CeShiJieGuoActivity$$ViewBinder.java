/*
 * Binds the test-result screen's widgets into a CeShiJieGuoActivity. bind looks up each required
 * view by id in source, casts it into the matching field of target, and gives both the retake and
 * analysis buttons a listener that forwards to target.onClick. unbind clears only the nine text
 * fields, so the button listeners stay on their views. Fields must not be read before bind has
 * run.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CeShiJieGuoActivity$$ViewBinder<T extends CeShiJieGuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the given field or method description when the id
   * is absent from source, so the layout must contain every id listed here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_defen, "field 'tvDefen'");
    target.tvDefen = finder.castView(view, R.id.tv_defen, "field 'tvDefen'");
    view = finder.findRequiredView(source, R.id.tv_zongfen, "field 'tvZongfen'");
    target.tvZongfen = finder.castView(view, R.id.tv_zongfen, "field 'tvZongfen'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_zongtime, "field 'tvZongtime'");
    target.tvZongtime = finder.castView(view, R.id.tv_zongtime, "field 'tvZongtime'");
    view = finder.findRequiredView(source, R.id.tv_zhengquelv, "field 'tvZhengquelv'");
    target.tvZhengquelv = finder.castView(view, R.id.tv_zhengquelv, "field 'tvZhengquelv'");
    view = finder.findRequiredView(source, R.id.tv_zongnum, "field 'tvZongnum'");
    target.tvZongnum = finder.castView(view, R.id.tv_zongnum, "field 'tvZongnum'");
    view = finder.findRequiredView(source, R.id.tv_zhengque, "field 'tvZhengque'");
    target.tvZhengque = finder.castView(view, R.id.tv_zhengque, "field 'tvZhengque'");
    view = finder.findRequiredView(source, R.id.tv_cuowu, "field 'tvCuowu'");
    target.tvCuowu = finder.castView(view, R.id.tv_cuowu, "field 'tvCuowu'");
    view = finder.findRequiredView(source, R.id.bt_chongce, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on retake or analysis
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_jiexi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the TextView fields are nulled; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDefen = null;
    target.tvZongfen = null;
    target.tvTime = null;
    target.tvZongtime = null;
    target.tvZhengquelv = null;
    target.tvZongnum = null;
    target.tvZhengque = null;
    target.tvCuowu = null;
  }
}
