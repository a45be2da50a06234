/*
 * Binds the password-change screen's views for ButterKnife. bind looks up each required view by id
 * in source, casts it into the matching field of target, and gives the title-bar right view a
 * debounced listener that calls target.onClick(). unbind sets the same four fields back to null.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XiuGaiMiMaActivity$$ViewBinder<T extends XiuGaiMiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_jiumima, "field 'etJiumima'");
    target.etJiumima = finder.castView(view, R.id.et_jiumima, "field 'etJiumima'");
    view = finder.findRequiredView(source, R.id.et_xinmima, "field 'etXinmima'");
    target.etXinmima = finder.castView(view, R.id.et_xinmima, "field 'etXinmima'");
    view = finder.findRequiredView(source, R.id.et_emima, "field 'etEmima'");
    target.etEmima = finder.castView(view, R.id.et_emima, "field 'etEmima'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.etJiumima = null;
    target.etXinmima = null;
    target.etEmima = null;
  }
}
