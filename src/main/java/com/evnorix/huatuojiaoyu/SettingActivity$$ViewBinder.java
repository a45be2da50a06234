/*
 * Connects SettingActivity's views to the activity: bind stores two text views in the target's
 * fields and puts a click listener on eight other views. Each listener passes the clicked view to
 * the same target.onClick, which picks its action by switching on the view id. findRequiredView
 * fails when an id is absent from the source view tree, so every id used here must exist in the
 * settings layout. unbind clears only the two fields; it does not remove the listeners.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in ButterKnife's error message when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.ll_xiugaimima, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset
    // runs, so a fast double tap on a row opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Passing p0 through is what lets one onClick serve all eight views, because the activity
        // chooses its branch from p0's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifumima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yijian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bangzhuzhongxin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanyuwomen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qingchuhuancun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gengxin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuichu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two bound fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvHuancun = null;
    target.tvBanben = null;
  }
}
