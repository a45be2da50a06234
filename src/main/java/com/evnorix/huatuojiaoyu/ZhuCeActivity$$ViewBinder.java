/*
 * Assigns ZhuCeActivity's five view fields by id and attaches click handlers to three views:
 * tv_yzm, bt_zhuce and ll_xieyi. The last two are looked up only for their clicks and are kept in
 * no field. All three handlers call the activity's onClick, which branches on the view id. unbind
 * sets the five fields to null and leaves the listeners in place.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZhuCeActivity$$ViewBinder<T extends ZhuCeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_dianhua, "field 'etDianhua'");
    target.etDianhua = finder.castView(view, R.id.et_dianhua, "field 'etDianhua'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tuijianma, "field 'etTuijianma'");
    target.etTuijianma = finder.castView(view, R.id.et_tuijianma, "field 'etTuijianma'");
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    // The description names only the method because no field holds this view; a missing view still
    // makes the bind fail.
    view = finder.findRequiredView(source, R.id.bt_zhuce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * bt_zhuce and ll_xieyi have no field, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.etDianhua = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etTuijianma = null;
    target.etMima = null;
  }
}
