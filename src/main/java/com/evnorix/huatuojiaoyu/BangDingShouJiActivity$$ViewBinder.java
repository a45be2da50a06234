/*
 * Wires the phone-binding screen's views to the activity's fields and sends clicks on three views
 * to its one onClick. bind finds each id in the source, casts it into a field, and gives clickable
 * views a debouncing listener. unbind clears only the three fields and leaves the listeners on the
 * views.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BangDingShouJiActivity$$ViewBinder<T extends BangDingShouJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field or method in the error ButterKnife raises when a
    // required id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_mimaphone, "field 'etMimaphone'");
    target.etMimaphone = finder.castView(view, R.id.et_mimaphone, "field 'etMimaphone'");
    view = finder.findRequiredView(source, R.id.et_mimayzm, "field 'etMimayzm'");
    target.etMimayzm = finder.castView(view, R.id.et_mimayzm, "field 'etMimayzm'");
    view = finder.findRequiredView(source, R.id.tv_huoquyzm, "field 'tvHuoquyzm' and method 'onClick'");
    target.tvHuoquyzm = finder.castView(view, R.id.tv_huoquyzm, "field 'tvHuoquyzm'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. This keeps fast double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_mima and ll_xieyi have no field and only get a click listener, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.bt_mima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etMimaphone = null;
    target.etMimayzm = null;
    target.tvHuoquyzm = null;
  }
}
