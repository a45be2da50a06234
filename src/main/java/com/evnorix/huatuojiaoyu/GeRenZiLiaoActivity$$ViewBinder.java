/*
 * Shows a GeRenZiLiaoActivity's profile views and handles taps on its editable rows. The avatar
 * and four profile text views are looked up by id and cast into the target's fields. The avatar,
 * nickname, sex and education rows each get a debounced listener that passes the clicked view to
 * target.onClick, which dispatches on the view's id. unbind clears the five fields but leaves the
 * listeners attached. Every lookup uses findRequiredView, so a layout missing any of these ids
 * fails as soon as bind runs.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;

public class GeRenZiLiaoActivity$$ViewBinder<T extends GeRenZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.geren_photo, "field 'gerenPhoto'");
    target.gerenPhoto = finder.castView(view, R.id.geren_photo, "field 'gerenPhoto'");
    view = finder.findRequiredView(source, R.id.tv_per_name, "field 'tvPerName'");
    target.tvPerName = finder.castView(view, R.id.tv_per_name, "field 'tvPerName'");
    view = finder.findRequiredView(source, R.id.tv_per_sex, "field 'tvPerSex'");
    target.tvPerSex = finder.castView(view, R.id.tv_per_sex, "field 'tvPerSex'");
    view = finder.findRequiredView(source, R.id.tv_per_phone, "field 'tvPerPhone'");
    target.tvPerPhone = finder.castView(view, R.id.tv_per_phone, "field 'tvPerPhone'");
    view = finder.findRequiredView(source, R.id.tv_per_xueli, "field 'tvPerXueli'");
    target.tvPerXueli = finder.castView(view, R.id.tv_per_xueli, "field 'tvPerXueli'");
    view = finder.findRequiredView(source, R.id.ll_toucang, "method 'onClick'");
    // All four row listeners call the same target method, so the row's id is the only thing that
    // tells the handler which edit to start.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nicheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xueli, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * tvPerPhone is bound as a field only; no click handler is attached to a phone row.
   */
  @Override
  public void unbind(T target) {
    target.gerenPhoto = null;
    target.tvPerName = null;
    target.tvPerSex = null;
    target.tvPerPhone = null;
    target.tvPerXueli = null;
  }
}
