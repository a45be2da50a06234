/*
 * Looks up four required views in the source, casts each to its field's type and assigns it to the
 * activity. It also routes taps on the title's right-hand text to the activity's onClick. unbind
 * clears those same four fields. The string passed with each id names the field in the error
 * reported when the view is missing.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZhangHuMingXiActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.ZhangHuMingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // DebouncingOnClickListener drops taps that follow too closely on one already handled, so a
    // double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields stops the activity holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
    target.tvTitleRight = null;
  }
}
