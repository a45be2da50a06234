/*
 * Binds PaiHangBangActivity's rank label, two headline counters, ranking list and empty-state
 * layout, and sends clicks on the back image to onClick. Each lookup is required, so every id must
 * be present in the layout. unbind nulls the five fields, but the click listener stays on its
 * view.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaiHangBangActivity$$ViewBinder<T extends PaiHangBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_paiming, "field 'tvPaiming'");
    target.tvPaiming = finder.castView(view, R.id.tv_paiming, "field 'tvPaiming'");
    view = finder.findRequiredView(source, R.id.tv_shipinnum, "field 'tvShipinnum'");
    target.tvShipinnum = finder.castView(view, R.id.tv_shipinnum, "field 'tvShipinnum'");
    view = finder.findRequiredView(source, R.id.tv_zuotinum, "field 'tvZuotinum'");
    target.tvZuotinum = finder.castView(view, R.id.tv_zuotinum, "field 'tvZuotinum'");
    view = finder.findRequiredView(source, R.id.list_paihangbang, "field 'listPaihangbang'");
    target.listPaihangbang = finder.castView(view, R.id.list_paihangbang, "field 'listPaihangbang'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    // Only the back image gets a listener; DebouncingOnClickListener ignores repeat clicks until
    // the main thread runs again.
    view = finder.findRequiredView(source, R.id.img_paihangbback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPaiming = null;
    target.tvShipinnum = null;
    target.tvZuotinum = null;
    target.listPaihangbang = null;
    target.llScwu = null;
  }
}
