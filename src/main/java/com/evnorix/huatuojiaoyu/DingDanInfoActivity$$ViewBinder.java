/*
 * Binds the DingDanInfoActivity fields to views from its layout and wires three of those views to
 * its onClick handler; ButterKnife.bind in the activity calls bind, and unbind clears the same
 * fields again. Each step looks a view up by resource id, casts it to the field's declared type
 * and stores it on the target. The three clickable views also get a debouncing listener that
 * forwards the click, so all of them land in one onClick that dispatches on the view id. bind must
 * run after the layout is set, because every lookup is required.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.MyListView;

public class DingDanInfoActivity$$ViewBinder<T extends DingDanInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is looked up as required, so a layout lacking any listed id makes ButterKnife
     * throw with the quoted field description instead of leaving a null field. The single local
     * view is reused for each id, so a listener must be attached before the next lookup overwrites
     * it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvfuzhi' and method 'onClick'");
        target.tvfuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvfuzhi'");
        // DebouncingOnClickListener drops a second click that arrives before the previous one has
        // been dispatched, so a quick double tap reaches onClick only once. target is final so
        // this anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shouhuoname, "field 'tvShouhuoname'");
        target.tvShouhuoname = finder.castView(view, R.id.tv_shouhuoname, "field 'tvShouhuoname'");
        view = finder.findRequiredView(source, R.id.tv_shouhuoadd, "field 'tvShouhuoadd'");
        target.tvShouhuoadd = finder.castView(view, R.id.tv_shouhuoadd, "field 'tvShouhuoadd'");
        view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
        target.listGoods = finder.castView(view, R.id.list_goods, "field 'listGoods'");
        view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tvYunfei'");
        target.tvYunfei = finder.castView(view, R.id.tv_yunfei, "field 'tvYunfei'");
        view = finder.findRequiredView(source, R.id.tv_dixian, "field 'tvDixian'");
        target.tvDixian = finder.castView(view, R.id.tv_dixian, "field 'tvDixian'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
        target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
        // The id and the field name differ here: the tv_zhifufangshi view is stored in tv_paytype,
        // so renaming either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.tv_zhifufangshi, "field 'tv_paytype'");
        target.tv_paytype = finder.castView(view, R.id.tv_zhifufangshi, "field 'tv_paytype'");
        view = finder.findRequiredView(source, R.id.tv_liuyan, "field 'tvLiuyan'");
        target.tvLiuyan = finder.castView(view, R.id.tv_liuyan, "field 'tvLiuyan'");
        view = finder.findRequiredView(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'");
        target.tvDingdanbianhao = finder.castView(view, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'");
        view = finder.findRequiredView(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'");
        target.tvXiadanshijian = finder.castView(view, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_zongjine, "field 'tvZongjine'");
        target.tvZongjine = finder.castView(view, R.id.tv_zongjine, "field 'tvZongjine'");
        // tv_zhifu is the second clickable view; its clicks go to the same onClick as tv_fuzhi and
        // bt_order.
        view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
        target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yuns, "field 'tvyuns'");
        target.tvyuns = finder.castView(view, R.id.tv_yuns, "field 'tvyuns'");
        view = finder.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu'");
        target.llZhifu = finder.castView(view, R.id.ll_zhifu, "field 'llZhifu'");
        view = finder.findRequiredView(source, R.id.bt_order, "field 'btOrder' and method 'onClick'");
        target.btOrder = finder.castView(view, R.id.bt_order, "field 'btOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id is add while the field is ll_add; the cast goes to the field's
        // LinearLayout type, so the view behind add must be a LinearLayout or castView fails.
        view = finder.findRequiredView(source, R.id.add, "field 'll_add'");
        target.ll_add = finder.castView(view, R.id.add, "field 'll_add'");
        view = finder.findRequiredView(source, R.id.ll_wuliu, "field 'llwuliu'");
        target.llwuliu = finder.castView(view, R.id.ll_wuliu, "field 'llwuliu'");
        view = finder.findRequiredView(source, R.id.tv_wuliudanhao, "field 'tvWuliudanhao'");
        target.tvWuliudanhao = finder.castView(view, R.id.tv_wuliudanhao, "field 'tvWuliudanhao'");
        view = finder.findRequiredView(source, R.id.tv_wuliuname, "field 'tvWuliuname'");
        target.tvWuliuname = finder.castView(view, R.id.tv_wuliuname, "field 'tvWuliuname'");
        view = finder.findRequiredView(source, R.id.ll_wuliuinfo, "field 'llWuliuinfo'");
        target.llWuliuinfo = finder.castView(view, R.id.ll_wuliuinfo, "field 'llWuliuinfo'");
    }

    /**
     * Nulls each field that bind assigned so the activity stops holding its views. It does not
     * remove the click listeners set in bind, which still reference the target.
     */
    @Override public void unbind(T target) {
        target.tvfuzhi = null;
        target.tvShouhuoname = null;
        target.tvShouhuoadd = null;
        target.listGoods = null;
        target.tvYunfei = null;
        target.tvDixian = null;
        target.tvNum = null;
        target.tvHeji = null;
        target.tv_paytype = null;
        target.tvLiuyan = null;
        target.tvDingdanbianhao = null;
        target.tvXiadanshijian = null;
        target.tvStatus = null;
        target.tvZongjine = null;
        target.tvZhifu = null;
        target.tvyuns = null;
        target.llZhifu = null;
        target.btOrder = null;
        target.ll_add = null;
        target.llwuliu = null;
        target.tvWuliudanhao = null;
        target.tvWuliuname = null;
        target.llWuliuinfo = null;
    }
}
