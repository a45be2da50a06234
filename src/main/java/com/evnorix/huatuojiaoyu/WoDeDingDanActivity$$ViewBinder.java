/*
 * Binds the four views WoDeDingDanActivity marks with @Bind: bind finds each id in the source,
 * casts it to the field's type and stores it, and unbind nulls the same four fields.
 * ButterKnife.bind in the activity's onCreate runs bind, so the fields are set before init reads
 * them.
 */
package com.evnorix.huatuojiaoyu;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class WoDeDingDanActivity$$ViewBinder<T extends WoDeDingDanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lishi_tablayout, "field 'scTablayout'");
    target.scTablayout = finder.castView(view, R.id.lishi_tablayout, "field 'scTablayout'");
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.scTablayout = null;
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
