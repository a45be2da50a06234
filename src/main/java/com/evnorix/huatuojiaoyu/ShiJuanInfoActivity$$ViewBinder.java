/*
 * Binds seven ShiJuanInfoActivity views into the target's fields; bt_duihuan is both stored and
 * given a click listener that calls the no-argument target.onClick. unbind nulls all seven fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiJuanInfoActivity$$ViewBinder<T extends ShiJuanInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_duihuan, "field 'btduihuan' and method 'onClick'");
    // castView converts to the field's declared type, here Button; a view of another type in the
    // layout makes binding fail with this description.
    target.btduihuan = finder.castView(view, R.id.bt_duihuan, "field 'btduihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sttitle, "field 'tvSttitle'");
    target.tvSttitle = finder.castView(view, R.id.tv_sttitle, "field 'tvSttitle'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.tv_manfen, "field 'tvManfen'");
    target.tvManfen = finder.castView(view, R.id.tv_manfen, "field 'tvManfen'");
    // The field tvNum is bound to the id tv_numss; if either name changes, this pairing must be
    // kept in step.
    view = finder.findRequiredView(source, R.id.tv_numss, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_numss, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_suoxujifen, "field 'tvSuoxujifen'");
    target.tvSuoxujifen = finder.castView(view, R.id.tv_suoxujifen, "field 'tvSuoxujifen'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.btduihuan = null;
    target.tvSttitle = null;
    target.tvLeixing = null;
    target.tvManfen = null;
    target.tvNum = null;
    target.tvSuoxujifen = null;
    target.tvContent = null;
  }
}
