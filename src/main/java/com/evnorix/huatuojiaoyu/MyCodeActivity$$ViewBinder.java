/*
 * Binds MyCodeActivity's avatar, name label and QR-code image to their views and registers no
 * click handlers. Each lookup is required, so a layout missing one of these ids fails in bind;
 * unbind nulls all three fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;

public class MyCodeActivity$$ViewBinder<T extends MyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ci_personal_head_mine, "field 'ciPersonalHeadMine'");
    target.ciPersonalHeadMine = finder.castView(view, R.id.ci_personal_head_mine, "field 'ciPersonalHeadMine'");
    view = finder.findRequiredView(source, R.id.tv_erweima_name, "field 'tvErweimaName'");
    target.tvErweimaName = finder.castView(view, R.id.tv_erweima_name, "field 'tvErweimaName'");
    view = finder.findRequiredView(source, R.id.img_erweima, "field 'imgErweima'");
    target.imgErweima = finder.castView(view, R.id.img_erweima, "field 'imgErweima'");
  }

  @Override public void unbind(T target) {
    target.ciPersonalHeadMine = null;
    target.tvErweimaName = null;
    target.imgErweima = null;
  }
}
