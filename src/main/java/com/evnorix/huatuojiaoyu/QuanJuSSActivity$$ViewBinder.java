/*
 * Binds the views of a QuanJuSSActivity to its fields and sends their clicks to its onClick
 * method. bind looks up each id in source through the finder, casts the view into the matching
 * target field and, for three of the views, adds a debouncing click listener. unbind sets the four
 * fields back to null.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QuanJuSSActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.QuanJuSSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error that findRequiredView raises when the id is
    // missing, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.img_shaixuan, "field 'imgShaixuan' and method 'onClick'");
    target.imgShaixuan = finder.castView(view, R.id.img_shaixuan, "field 'imgShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.list_ss, "field 'listSs'");
    target.listSs = finder.castView(view, R.id.list_ss, "field 'listSs'");
    view = finder.findRequiredView(source, R.id.ll_shanchu, "field 'llShanchu' and method 'onClick'");
    target.llShanchu = finder.castView(view, R.id.ll_shanchu, "field 'llShanchu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_quxiao gets a listener but no field, which is why unbind clears only four fields.
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgShaixuan = null;
    target.etSs = null;
    target.listSs = null;
    target.llShanchu = null;
  }
}
