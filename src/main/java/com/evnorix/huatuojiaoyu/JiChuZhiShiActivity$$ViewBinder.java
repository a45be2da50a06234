/*
 * Connects the activity's layout to its fields and click handler. bind looks up the WebView and
 * the count TextView by id and stores them in the target. It then gives four clickable views a
 * debouncing listener that forwards every click to target.onClick. unbind clears only the two
 * fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JiChuZhiShiActivity$$ViewBinder<T extends JiChuZhiShiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.web_zhishi, "field 'webZhishi'");
    target.webZhishi = finder.castView(view, R.id.web_zhishi, "field 'webZhishi'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_zixun, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_jiangjie, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhangjielianxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jixuxuexi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webZhishi = null;
    target.tvNum = null;
  }
}
