/*
 * Binds the password-reset screen's phone, verification-code and password fields and its code
 * button into the activity. It also sends clicks on the code button and on the submit button to
 * the activity's onClick. unbind nulls the four fields again.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZhaoHuiMiMaActivity$$ViewBinder<T extends ZhaoHuiMiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    // A single lookup of tv_yzm fills the tvYzm field and also receives the click listener, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    // The submit button is only clicked, not stored in a field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etMima = null;
  }
}
