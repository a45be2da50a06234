/*
 * Binds the review-detail screen's views into PingJiaInfoActivity fields and routes taps on the
 * delete control to its onClick. bind looks up each view by id in source, casts it to the field's
 * declared type and assigns it. unbind clears the same fields afterwards, so bind must run before
 * any of them is used.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;

// Generated code from Butter Knife. Do not modify!
public class PingJiaInfoActivity$$ViewBinder<T extends PingJiaInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails with
   * the quoted field description instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_star1, "field 'imgStar1'");
    target.imgStar1 = finder.castView(view, R.id.img_star1, "field 'imgStar1'");
    view = finder.findRequiredView(source, R.id.img_star2, "field 'imgStar2'");
    target.imgStar2 = finder.castView(view, R.id.img_star2, "field 'imgStar2'");
    view = finder.findRequiredView(source, R.id.img_star3, "field 'imgStar3'");
    target.imgStar3 = finder.castView(view, R.id.img_star3, "field 'imgStar3'");
    view = finder.findRequiredView(source, R.id.img_star4, "field 'imgStar4'");
    target.imgStar4 = finder.castView(view, R.id.img_star4, "field 'imgStar4'");
    view = finder.findRequiredView(source, R.id.img_star5, "field 'imgStar5'");
    target.imgStar5 = finder.castView(view, R.id.img_star5, "field 'imgStar5'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gv_pic, "field 'gvPic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The delete control is wired for clicks only and is never stored in a field, which is why
    // unbind has nothing to clear for it. The debouncing listener drops taps that arrive in quick
    // succession.
    view = finder.findRequiredView(source, R.id.tv_shanchu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops referencing its views; the click listener set in
   * bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.imgPhoto = null;
    target.tvName = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.tvContent = null;
    target.gvPic = null;
    target.tvTime = null;
  }
}
