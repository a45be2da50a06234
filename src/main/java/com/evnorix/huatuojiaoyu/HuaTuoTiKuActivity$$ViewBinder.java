/*
 * Looks up the grid with id gv_fenlei, casts it into HuaTuoTiKuActivity.gvFenlei when bound, and
 * clears that field in unbind.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

public class HuaTuoTiKuActivity$$ViewBinder <T extends HuaTuoTiKuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_fenlei, "field 'gvFenlei'");
    target.gvFenlei = finder.castView(view, R.id.gv_fenlei, "field 'gvFenlei'");
  }

  @Override public void unbind(T target) {
    target.gvFenlei = null;
  }
}
