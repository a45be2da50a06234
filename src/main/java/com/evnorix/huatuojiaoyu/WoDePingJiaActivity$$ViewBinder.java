/*
 * Binds the five views WoDePingJiaActivity marks with @Bind: bind finds each id in the source,
 * casts it and stores it in the field, and unbind nulls the same five fields. The ids are those of
 * the shared order-list layout, including ll_xian, which the activity hides after binding, so the
 * layout must contain all five.
 */
package com.evnorix.huatuojiaoyu;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class WoDePingJiaActivity$$ViewBinder<T extends WoDePingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lishi_tablayout, "field 'scTablayout'");
    target.scTablayout = finder.castView(view, R.id.lishi_tablayout, "field 'scTablayout'");
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    // ll_xian must be present even though the activity hides it, because a required view missing
    // from the layout makes bind fail.
    view = finder.findRequiredView(source, R.id.ll_xian, "field 'll_xian'");
    target.ll_xian = finder.castView(view, R.id.ll_xian, "field 'll_xian'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
  }

  /**
   * Clears exactly the five fields bind set.
   */
  @Override public void unbind(T target) {
    target.scTablayout = null;
    target.mrecycle = null;
    target.ll_xian = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
