/*
 * Connects the fragment's inflated layout to its fields and click handler. bind looks up each
 * listed id in source, stores ten of those views in the fragment's fields, and gives twenty views
 * a click listener that forwards to the fragment's single onClick, which tells them apart by view
 * id. unbind clears the same ten fields and leaves the listeners on the views. The fragment calls
 * ButterKnife.unbind from onDestroyView, so a network reply that arrives later finds null fields
 * and must check for them.
 */
package com.evnorix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.huatuojiaoyu.R;

/**
 * T may be Fram4Fragment or a subclass, because the binder writes only fields and the onClick
 * method that Fram4Fragment declares.
 */
public class Fram4Fragment$$ViewBinder<T extends Fram4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than the view, so
    // reusing the local does not change which fragment receives a click.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text only names
    // the member in that error. A layout without any one of these ids therefore fails the whole
    // bind.
    view = finder.findRequiredView(source, R.id.img_hd, "field 'imghd'");
    // castView casts the found view to the field's declared type. A layout whose view with this id
    // is not a CircleImageView fails here instead of on first use.
    target.imghd = finder.castView(view, R.id.img_hd, "field 'imghd'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
    // This id is the only one that is both stored in a field and given a click listener, so the
    // description names both, and the listener below is set on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.tv_vipcontent, "field 'tvVipcontent' and method 'onClick'");
    target.tvVipcontent = finder.castView(view, R.id.tv_vipcontent, "field 'tvVipcontent'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A double tap therefore starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdannum, "field 'tvDingdannum'");
    target.tvDingdannum = finder.castView(view, R.id.tv_dingdannum, "field 'tvDingdannum'");
    view = finder.findRequiredView(source, R.id.tv_shipinnum, "field 'tvShipinnum'");
    target.tvShipinnum = finder.castView(view, R.id.tv_shipinnum, "field 'tvShipinnum'");
    view = finder.findRequiredView(source, R.id.tv_yongjin, "field 'tvYongjin'");
    target.tvYongjin = finder.castView(view, R.id.tv_yongjin, "field 'tvYongjin'");
    view = finder.findRequiredView(source, R.id.tv_mine_jifen, "field 'tvMineJifen'");
    target.tvMineJifen = finder.castView(view, R.id.tv_mine_jifen, "field 'tvMineJifen'");
    view = finder.findRequiredView(source, R.id.tv_mine_paihangbang, "field 'tvMinePaihangbang'");
    target.tvMinePaihangbang = finder.castView(view, R.id.tv_mine_paihangbang, "field 'tvMinePaihangbang'");
    // From here on, each id is looked up only to attach a listener, so no field keeps the view and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_jifen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paihangbang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_baoban, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_wodedingdan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_goueuche, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_shipin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_shipinjilu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_tiku, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_dianizshu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_xiaoxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_shoucang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_dizhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_ ids and img_setting are clickable in the same way as the text ids. All of them lead
    // to the same onClick, where one case exists for each id.
    view = finder.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dingdan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yongjin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shipindingdan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick can switch on p0.getId().
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The fragment's network callbacks test imghd and tvName for null
    // to learn that the view has been torn down.
    target.imghd = null;
    target.imgPhoto = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvVipcontent = null;
    target.tvDingdannum = null;
    target.tvShipinnum = null;
    target.tvYongjin = null;
    target.tvMineJifen = null;
    target.tvMinePaihangbang = null;
  }
}
