/*
 * Shows a FaBuPingJiaActivity's views and handles its submit click. The rating bar and content
 * field are looked up by id and cast into the target's fields. A debounced click on bt_pingjia
 * calls the target's no-argument onClick. unbind clears only those two fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.ratingbar.ScaleRatingBar;

public class FaBuPingJiaActivity$$ViewBinder<T extends FaBuPingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleRatingBar5, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.simpleRatingBar5, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        // The clicked view is not passed on because the target's handler takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ratingbar = null;
    target.etContent = null;
  }
}
