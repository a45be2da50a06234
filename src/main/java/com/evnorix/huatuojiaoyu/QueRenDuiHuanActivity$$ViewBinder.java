/*
 * Connects the exchange confirmation screen's title and points labels to the activity's fields. It
 * also makes the exchange button call the activity's no-argument onClick. The button is not kept
 * in a field, so only its listener is set, and unbind clears just the two labels.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QueRenDuiHuanActivity$$ViewBinder<T extends QueRenDuiHuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sttitle, "field 'tvSttitle'");
    target.tvSttitle = finder.castView(view, R.id.tv_sttitle, "field 'tvSttitle'");
    view = finder.findRequiredView(source, R.id.tv_suoxujifen, "field 'tvSuoxujifen'");
    target.tvSuoxujifen = finder.castView(view, R.id.tv_suoxujifen, "field 'tvSuoxujifen'");
    // The description names only the method, because this view is not stored.
    view = finder.findRequiredView(source, R.id.bt_duihuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSttitle = null;
    target.tvSuoxujifen = null;
  }
}
