/*
 * Connects ShiTiActivity's views to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it into the matching field, and attaches debouncing click
 * listeners that forward to the activity's onClick methods. unbind clears the same fields so the
 * activity stops holding the views.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiTiActivity$$ViewBinder<T extends ShiTiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the described field when the layout has no view
    // with this id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_st, "field 'imgst'");
    target.imgst = finder.castView(view, R.id.img_st, "field 'imgst'");
    view = finder.findRequiredView(source, R.id.tv_timu, "field 'tvTimu'");
    target.tvTimu = finder.castView(view, R.id.tv_timu, "field 'tvTimu'");
    view = finder.findRequiredView(source, R.id.et_daan, "field 'etDaan'");
    target.etDaan = finder.castView(view, R.id.et_daan, "field 'etDaan'");
    view = finder.findRequiredView(source, R.id.list_xuanxiang, "field 'listXuanxiang'");
    target.listXuanxiang = finder.castView(view, R.id.list_xuanxiang, "field 'listXuanxiang'");
    view = finder.findRequiredView(source, R.id.tv_nidedaan, "field 'tvNidedaan'");
    target.tvNidedaan = finder.castView(view, R.id.tv_nidedaan, "field 'tvNidedaan'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tvJiexi'");
    target.tvJiexi = finder.castView(view, R.id.tv_jiexi, "field 'tvJiexi'");
    view = finder.findRequiredView(source, R.id.bt_xiayiti, "field 'btXiayiti' and method 'onClick'");
    target.btXiayiti = finder.castView(view, R.id.bt_xiayiti, "field 'btXiayiti'");
    // The next-question button passes its own view on, so onClick(View) can tell it apart from the
    // previous-question button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing'");
    target.tvTixing = finder.castView(view, R.id.tv_tixing, "field 'tvTixing'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_jiexititle, "field 'tvJiexititle'");
    target.tvJiexititle = finder.castView(view, R.id.tv_jiexititle, "field 'tvJiexititle'");
    view = finder.findRequiredView(source, R.id.ll_jiexi, "field 'llJiexi'");
    target.llJiexi = finder.castView(view, R.id.ll_jiexi, "field 'llJiexi'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.fl_jiangjie, "field 'flJiangjie' and method 'onClick'");
    target.flJiangjie = finder.castView(view, R.id.fl_jiangjie, "field 'flJiangjie'");
    // The help frame calls the no-argument onClick, which toggles the help count for the current
    // question, not the navigation handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The previous-question button gets only a listener and no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bt_shangyiti, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.imgst = null;
    target.tvTimu = null;
    target.etDaan = null;
    target.listXuanxiang = null;
    target.tvNidedaan = null;
    target.tvJiexi = null;
    target.btXiayiti = null;
    target.tvTixing = null;
    target.tvTime = null;
    target.tvJiexititle = null;
    target.llJiexi = null;
    target.tvNum = null;
    target.flJiangjie = null;
  }
}
