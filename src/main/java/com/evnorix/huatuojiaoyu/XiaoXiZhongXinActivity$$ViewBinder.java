/*
 * Binds the six badge, time and content views of XiaoXiZhongXinActivity to their ids. It routes
 * clicks on both entry rows, ll_gonggao and ll_xiaoxi, to the target's single onClick, which tells
 * them apart by view id.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;

public class XiaoXiZhongXinActivity$$ViewBinder<T extends XiaoXiZhongXinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiaoxi_time, "field 'tvXiaoxiTime'");
    target.tvXiaoxiTime = finder.castView(view, R.id.tv_xiaoxi_time, "field 'tvXiaoxiTime'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi_content, "field 'tvXiaoxiContent'");
    target.tvXiaoxiContent = finder.castView(view, R.id.tv_xiaoxi_content, "field 'tvXiaoxiContent'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi_time2, "field 'tvXiaoxiTime2'");
    target.tvXiaoxiTime2 = finder.castView(view, R.id.tv_xiaoxi_time2, "field 'tvXiaoxiTime2'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi_content2, "field 'tvXiaoxiContent2'");
    target.tvXiaoxiContent2 = finder.castView(view, R.id.tv_xiaoxi_content2, "field 'tvXiaoxiContent2'");
    view = finder.findRequiredView(source, R.id.img_hd, "field 'imgHd'");
    target.imgHd = finder.castView(view, R.id.img_hd, "field 'imgHd'");
    view = finder.findRequiredView(source, R.id.img_hd2, "field 'imgHd2'");
    target.imgHd2 = finder.castView(view, R.id.img_hd2, "field 'imgHd2'");
    // DebouncingOnClickListener ignores clicks that follow too closely after one already handled,
    // so a double tap does not open the list twice.
    view = finder.findRequiredView(source, R.id.ll_gonggao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiaoxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvXiaoxiTime = null;
    target.tvXiaoxiContent = null;
    target.tvXiaoxiTime2 = null;
    target.tvXiaoxiContent2 = null;
    target.imgHd = null;
    target.imgHd2 = null;
  }
}
