/*
 * Binds the answer-review screen's views and click handlers onto a CuoTijiexiActivity, the way
 * ButterKnife does for its @Bind and @OnClick fields and methods. bind() looks up each view in the
 * source, casts it into the target's field and attaches click listeners. unbind() clears those
 * fields again.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.MyListView;

public class CuoTijiexiActivity$$ViewBinder<T extends CuoTijiexiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field or method in the error that findRequiredView
    // raises when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing'");
    target.tvTixing = finder.castView(view, R.id.tv_tixing, "field 'tvTixing'");
    view = finder.findRequiredView(source, R.id.tv_timu, "field 'tvTimu'");
    target.tvTimu = finder.castView(view, R.id.tv_timu, "field 'tvTimu'");
    view = finder.findRequiredView(source, R.id.list_xuanxiang, "field 'listXuanxiang'");
    target.listXuanxiang = finder.castView(view, R.id.list_xuanxiang, "field 'listXuanxiang'");
    view = finder.findRequiredView(source, R.id.tv_zhengquedaan, "field 'tvzhengquedaan'");
    target.tvzhengquedaan = finder.castView(view, R.id.tv_zhengquedaan, "field 'tvzhengquedaan'");
    view = finder.findRequiredView(source, R.id.tv_nidedaan, "field 'tvNidedaan'");
    target.tvNidedaan = finder.castView(view, R.id.tv_nidedaan, "field 'tvNidedaan'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tvJiexi'");
    target.tvJiexi = finder.castView(view, R.id.tv_jiexi, "field 'tvJiexi'");
    view = finder.findRequiredView(source, R.id.bt_xiayiti, "field 'btXiayiti' and method 'onClick'");
    target.btXiayiti = finder.castView(view, R.id.bt_xiayiti, "field 'btXiayiti'");
    // The debouncing listener filters rapid repeat clicks, then forwards to the activity's shared
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The previous-question button has no field, only a click handler, so unbind() has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bt_shangyiti, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are nulled; listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvTixing = null;
    target.tvTimu = null;
    target.listXuanxiang = null;
    target.tvzhengquedaan = null;
    target.tvNidedaan = null;
    target.tvJiexi = null;
    target.btXiayiti = null;
  }
}
