/*
 * Connects MyAddActivity's list, empty-state layout and pull-to-refresh container to their views,
 * and routes clicks on the add button to its onClick. unbind clears the three fields but leaves
 * the click listener on its view.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyAddActivity$$ViewBinder<T extends MyAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so every bound id must exist in the layout
    // given as source.
    view = finder.findRequiredView(source, R.id.lv_dizhi, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_dizhi, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_shoucang, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_shoucang, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs again, so a
    // quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
