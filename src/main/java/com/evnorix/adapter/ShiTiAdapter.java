/*
 * Binds quiz questions in an AbsListView and records each answer on the question bean through
 * setDaan. Question type "4" is answered in a text box whose watcher copies the typed text into
 * the bean. Every other type shows its options in a nested MyListView backed by a fresh inner
 * adapter. Tapping an option updates the options' check flags and the answer string, then this
 * outer adapter is notified and rebinds its rows, which rebuilds the inner adapters so the new
 * marks appear. Type "2" lets several options be checked; the other list types allow one.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.MyListView;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.ShiTiM;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class ShiTiAdapter extends CommonAdapter<ShiTiM.DataBean.ListBean> {

    private ArrayList<ShiTiM.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Used for Glide loads, color lookups and the inner adapter built on every bind.
     */
    Context mContext;

    public ShiTiAdapter(Context context, int layoutId, ArrayList<ShiTiM.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    /**
     * The position parameter is not read here; the title number comes from
     * holder.getItemPosition().
     */
    @Override
    protected void convert(ViewHolder holder, final ShiTiM.DataBean.ListBean item, int position) {
        final MyListView listView = holder.getView(R.id.list_ti);
        final EditText et_daan = holder.getView(R.id.et_daan);
        // The comparison is with the string "4", so a null question type takes the option-list
        // branch.
        if ("4".equals(item.getQuestion_type())) {
            et_daan.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        } else {
            et_daan.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        }
        // Rows are reused: the watcher of the question this row showed before is removed, and the
        // box shows this question's answer before the new watcher is added.
        if (et_daan.getTag(R.id.et_daan) instanceof TextWatcher) {
            et_daan.removeTextChangedListener((TextWatcher) et_daan.getTag(R.id.et_daan));
        }
        // setText runs while no watcher is attached, so filling the box with the stored answer
        // does not write back into the bean.
        et_daan.setText(item.getDaan());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The whole box text is read after each change, so the bean holds the full current
                // answer rather than the edited part.
                item.setDaan(et_daan.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_daan.addTextChangedListener(watcher);
        et_daan.setTag(R.id.et_daan, watcher);
        // A new inner adapter over item.getList() is built on every bind. Its parameter is an
        // option, not the question.
        listView.setAdapter(new CommonAdapter<ShiTiM.DataBean.ListBean.DaAnBean>(mContext,
                R.layout.item_shititxt, item.getList()) {
            @Override
            public void convert(ViewHolder holder, ShiTiM.DataBean.ListBean.DaAnBean option, int position) {
                TextView tv_xx = holder.getView(R.id.tv_xuanxiang);
                TextView tv_content = holder.getView(R.id.tv_content);
                ImageView img = holder.getView(R.id.img_shiti);
                // An option with an empty content_logo shows its text. Otherwise only the image is
                // shown. Rows are reused, so each branch hides the other view.
                if (TextUtils.isEmpty(option.getContent_logo())) {
                    tv_content.setText(option.getContent());
                    tv_content.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(option.getContent_logo()).placeholder(R.drawable.note_1).error(R.drawable.
                            note_1).centerCrop().into(img);
                }
                // A check value of 0 draws the letter in the main color on the weixuan background;
                // any other value draws it white on xuanxiang.
                if (option.getCheck() == 0) {
                    tv_xx.setTextColor(mContext.getResources().getColor(R.color.main));
                    tv_xx.setBackgroundResource(R.drawable.weixuan);
                } else {
                    tv_xx.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_xx.setBackgroundResource(R.drawable.xuanxiang);
                }
                // Letters follow the option's position in the inner list, A for 0 through H for 7.
                switch (holder.getItemPosition()) {
                    case 0:
                        tv_xx.setText("A");
                        break;
                    case 1:
                        tv_xx.setText("B");
                        break;
                    case 2:
                        tv_xx.setText("C");
                        break;
                    case 3:
                        tv_xx.setText("D");
                        break;
                    case 4:
                        tv_xx.setText("E");
                        break;
                    case 5:
                        tv_xx.setText("F");
                        break;
                    case 6:
                        tv_xx.setText("G");
                        break;
                    case 7:
                        tv_xx.setText("H");
                        break;
                }
            }
        });


        // Numbering is 1-based, so position 0 shows "1、".
        holder.setText(R.id.tv_title, holder.getItemPosition() + 1 + "、" + item.getQuestion_title());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // With type "2" the tapped option flips, then every checked id is joined; if
                // options with ids 11, 12 and 13 end up with the first and third checked, the
                // answer becomes "11,13", and with none checked it becomes "".
                if ("2".equals(item.getQuestion_type())) {
                    // toggle this option and collect the checked option ids
                    if (item.getList().get(position2).getCheck() == 1) {
                        item.getList().get(position2).setCheck(0);
                    } else {
                        item.getList().get(position2).setCheck(1);
                    }
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int i = 0; i < item.getList().size(); i++) {
                        if (item.getList().get(i).getCheck() == 1) {
                            // A comma is added only when the buffer already holds an id, so the
                            // result never starts with a comma.
                            if (stringBuffer.length() > 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(item.getList().get(i).getId());
                        }
                    }
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        item.setDaan(stringBuffer.toString());
                    } else {
                        item.setDaan("");
                    }

                } else {
                    // For single choice all flags are cleared first so only the tapped option
                    // stays checked, and the answer is that option's id alone.
                    for (int i = 0; i < item.getList().size(); i++) {
                        item.getList().get(i).setCheck(0);
                    }
                    item.getList().get(position2).setCheck(1);
                    item.setDaan(item.getList().get(position2).getId());
                }
                // This call goes to the outer adapter, since the listener is not inside the inner
                // one; the rebind makes each question row and its option list show the changed
                // flags.
                notifyDataSetChanged();
            }
        }

        );
    }

}
