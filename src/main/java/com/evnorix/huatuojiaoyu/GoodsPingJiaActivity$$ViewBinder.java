/*
 * Wires the product review screen into its activity. bind finds each required view by id, casts it
 * and assigns it to the matching field. It also attaches a click handler to the submit button that
 * calls the activity's onClick.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CustomGridView;
import com.willy.ratingbar.ScaleRatingBar;

public class GoodsPingJiaActivity$$ViewBinder<T extends GoodsPingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.<ImageView>castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.simpleRatingBar5, "field 'simpleRatingBar5'");
    target.simpleRatingBar5 = finder.<ScaleRatingBar>castView(view, R.id.simpleRatingBar5, "field 'simpleRatingBar5'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.<EditText>castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.gv_pingjia, "field 'gvZhaopian'");
    target.gvZhaopian = finder.<CustomGridView>castView(view, R.id.gv_pingjia, "field 'gvZhaopian'");
    view = finder.findRequiredView(source, R.id.cb_niming, "field 'cbNiming'");
    target.cbNiming = finder.<CheckBox>castView(view, R.id.cb_niming, "field 'cbNiming'");
    // The submit button is looked up only to attach the listener. ButterKnife's
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled,
    // so a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.bt_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the five fields are cleared; the submit button was never stored in a field.
   */
  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.simpleRatingBar5 = null;
    target.etContent = null;
    target.gvZhaopian = null;
    target.cbNiming = null;
  }
}
