/*
 * Binds ZhiFuMiMaActivity's six view fields to their layout views by id and sends clicks on three
 * of them (tv_title_right, img_eyes, tv_yzm) to the activity's single onClick, which branches on
 * the view id. unbind sets the same six fields back to null. bind must run after the activity's
 * layout is set, because each lookup is required and fails when its id is absent.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZhiFuMiMaActivity$$ViewBinder<T extends ZhiFuMiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // every member that needed this view.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_eyes, "field 'imgeyes' and method 'onClick'");
    target.imgeyes = finder.castView(view, R.id.img_eyes, "field 'imgeyes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields and the password field get no listener; their text is read only when
    // onClick runs.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mimapwdnum, "field 'etMimapwdnum'");
    target.etMimapwdnum = finder.castView(view, R.id.et_mimapwdnum, "field 'etMimapwdnum'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.imgeyes = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etMimapwdnum = null;
  }
}
