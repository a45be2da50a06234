/*
 * Binds the target fragment's three view fields to views found by id in the source, and sets them
 * back to null on unbind. findRequiredView fails with a message naming the field if an id is
 * absent, and castView returns each View as the field's type.
 */
package com.evnorix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evnorix.huatuojiaoyu.R;

public class zuotijiluFragment$$ViewBinder<T extends zuotijiluFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recycle, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_recycle, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl, "field 'srlShoucang'");
  }

  /**
   * onFinally in the fragment tests srlShoucang for these nulls before updating views.
   */
  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
