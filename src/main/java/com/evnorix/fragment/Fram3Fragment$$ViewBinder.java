/*
 * Fills a Fram3Fragment's three view fields from views found by id in the given source, and clears
 * them again. bind looks each id up with findRequiredView, which fails rather than yield a missing
 * view, then casts it to the field's type; unbind sets the same three fields to null.
 */
package com.evnorix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evnorix.huatuojiaoyu.R;

public class Fram3Fragment$$ViewBinder<T extends Fram3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_shocuang, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_shocuang, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_shoucang, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_shoucang, "field 'srlShoucang'");
  }

  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
