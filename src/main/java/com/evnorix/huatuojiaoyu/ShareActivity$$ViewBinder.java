/*
 * Binds ShareActivity's llScwu layout, title-right image and web view into the target's fields.
 * Taps on the image call the no-argument target.onClick. unbind nulls all three fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_noneet, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_noneet, "field 'llScwu'");
    // One lookup serves two purposes: it fills the imgTitleRigth field and it receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth' and method 'onClick'");
    target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.llScwu = null;
    target.imgTitleRigth = null;
    target.webview = null;
  }
}
