/*
 * Binds a WebViewActivity's views to its fields and wires up the click on its title-bar image.
 * bind looks up each required view by id, casts it and stores it on the target. unbind nulls the
 * same three fields, so those fields must not be used after it runs.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_noneet, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_noneet, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth' and method 'onClick'");
    target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the image
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.llScwu = null;
    target.webview = null;
    target.imgTitleRigth = null;
  }
}
