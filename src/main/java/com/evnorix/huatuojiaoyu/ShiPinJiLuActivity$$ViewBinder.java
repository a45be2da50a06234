/*
 * Connects ShiPinJiLuActivity's layout to its fields and its click handler. bind looks up five
 * views by id from source and casts each into a field of the target. It also routes clicks on the
 * title-right, select-all and delete views to the single target.onClick, which tells them apart by
 * view id.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiPinJiLuActivity$$ViewBinder<T extends ShiPinJiLuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here with the quoted
    // field or method name in the error, rather than leaving a null field for later.
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_bomment, "field 'llbomment'");
    target.llbomment = finder.castView(view, R.id.ll_bomment, "field 'llbomment'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quanxuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shanchu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llbomment = null;
    target.llScwu = null;
    target.srlShoucang = null;
    target.tvTitleRight = null;
  }
}
