/*
 * Connects ShiPinSSActivity's layout to its fields. bind looks up the search box, the history list
 * and the clear-history view by id and casts them into the target. It also sends clicks on the
 * clear-history view and on the back image to target.onClick.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiPinSSActivity$$ViewBinder<T extends ShiPinSSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted name if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.tv_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.tv_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.list_ss, "field 'listSs'");
    target.listSs = finder.castView(view, R.id.list_ss, "field 'listSs'");
    view = finder.findRequiredView(source, R.id.ll_shanchu, "field 'llShanchu' and method 'onClick'");
    target.llShanchu = finder.castView(view, R.id.ll_shanchu, "field 'llShanchu'");
    // The debouncing listener lets a fast double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shipinback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etSs = null;
    target.listSs = null;
    target.llShanchu = null;
  }
}
