/*
 * Shows a finished quiz for review one question at a time, with each question's options, the
 * user's answer, the correct answer and the explanation. The question set arrives as a serialized
 * ShiTiM extra. init precomputes each question's correct-answer string and builds the option
 * adapter over listBeen. change renders the question at index current by refilling listBeen and
 * notifying the adapter. onClick moves current back or forward and calls change again, and the
 * adapter's styling helpers read current to learn the question type.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.ShiTiM;
import com.photoview.demo.ImagePagerActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class DaAnJieXiActivity extends BaseActivity {

    @Bind(R.id.img_st)
    ImageView imgst;
    @Bind(R.id.tv_timu)
    TextView tvTimu;
    @Bind(R.id.et_daan)
    EditText etDaan;
    @Bind(R.id.list_xuanxiang)
    MyListView listXuanxiang;
    @Bind(R.id.tv_nidedaan)
    TextView tvNidedaan;
    @Bind(R.id.tv_zhengquedaan)
    TextView tvzhengquedaan;
    @Bind(R.id.tv_jiexi)
    TextView tvJiexi;
    @Bind(R.id.bt_xiayiti)
    Button btXiayiti;
    @Bind(R.id.tv_tixing)
    TextView tvTixing;
    @Bind(R.id.ll_j)
    LinearLayout ll_j;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private long midTime = 120 * 60;

    String time;

    @Bind(R.id.tv_jiexititle)
    TextView tvJiexititle;
    @Bind(R.id.ll_jiexi)
    LinearLayout llJiexi;
    /**
     * Index into shiTiM.getData().getList() of the question on screen. onClick keeps it between 0
     * and the last index, and change and the three styling helpers all read it.
     */
    private int current = 0;

    ShiTiM shiTiM;
    /**
     * Backing list of the option adapter. change clears and refills this same instance, because
     * the adapter keeps a reference to it and would not see a replacement list.
     */
    ArrayList<ShiTiM.DataBean.ListBean.DaAnBean> listBeen = new ArrayList<>();
    CommonAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ti);
        // Views are bound before init and change touch them.
        ButterKnife.bind(this);
        changeTitle("答案解析");
        shiTiM = (ShiTiM) getIntent().getSerializableExtra("ti");
        // init must come before change, because change notifies the adapter that init creates.
        init();
        // The answer box is disabled so short-answer text can be read during review but not
        // edited.
        etDaan.setEnabled(false);
        change();
    }


    private void init() {
        // Build the comma-separated list of correct options for every question
        for (int i = 0; i < shiTiM.getData().getList().size(); i++) {
            StringBuffer sb = new StringBuffer("");
            // Options are scanned in list order, so correct options labelled B and D give "B,D". A
            // question with no correct option gets an empty string, and change later shows the
            // stored result.
            for (int j = 0; j < shiTiM.getData().getList().get(i).getList().size(); j++) {
                if (shiTiM.getData().getList().get(i).getList().get(j).getIs_correct().equals("1")) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(shiTiM.getData().getList().get(i).getList().get(j).getXuanxiang());
                }
            }
            shiTiM.getData().getList().get(i).setZhengquedaan(sb.toString());
        }
        // The explanation title and panel are shown for every question, since this screen only
        // reviews answers.
        tvJiexititle.setVisibility(View.VISIBLE);
        llJiexi.setVisibility(View.VISIBLE);
        // Each row shows the option's text, or its image when content_logo is set. Its letter
        // badge is styled by whether the option is correct and whether the user checked it.
        adapter = new CommonAdapter<ShiTiM.DataBean.ListBean.DaAnBean>(baseContext, R.layout.item_shititxt, listBeen) {
            @Override
            public void convert(ViewHolder holder, ShiTiM.DataBean.ListBean.DaAnBean option, int position) {
                TextView tv_xx = holder.getView(R.id.tv_xuanxiang);
                TextView tv_content = holder.getView(R.id.tv_content);
                ImageView img = holder.getView(R.id.img_shiti);
                // Rows are reused, so each branch hides the other view.
                if (TextUtils.isEmpty(option.getContent_logo())) {
                    tv_content.setText(option.getContent());
                    tv_content.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(option.getContent_logo())
                            .placeholder(R.drawable.note_1)
                            .error(R.drawable.note_1)
                            .centerCrop()
                            .into(img);
                }
                // A checked option gets the changetext style whether it is right or wrong. A
                // correct option the user missed gets changetextlan, and every other option gets
                // changeweitext. For example, a correct unchecked option on a type "1" question
                // takes the lanyuan background.
                if ("1".equals(option.getIs_correct()) && option.getCheck() == 1) {
                    changetext(tv_xx);
                } else if ("1".equals(option.getIs_correct())) {
                    changetextlan(tv_xx, option.getCheck());
                } else if (option.getCheck() == 1) {
                    changetext(tv_xx);
                } else {
                    changeweitext(tv_xx);
                }
                // Letters come from the row position, so only positions 0 to 7 get a letter, A
                // through H, set here.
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

        };
        listXuanxiang.setAdapter(adapter);
        // Tapping the question image opens ImagePagerActivity on a one-element URL array. The URL
        // is read from the view's tag, which change sets whenever the image is shown.
        imgst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] urls = new String[1];
                urls[0] = (String) imgst.getTag();
                Intent intent = new Intent(baseContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            }
        });
    }


    /**
     * Style for a checked option: white text, on the xuanxiang background when the current
     * question's type is "1" and on btlogin otherwise.
     */
    public void changetext(TextView tv_xx) {
        if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
            tv_xx.setTextColor(getResources().getColor(R.color.white));
            tv_xx.setBackgroundResource(R.drawable.xuanxiang);
        } else {
            tv_xx.setTextColor(getResources().getColor(R.color.white));
            tv_xx.setBackgroundResource(R.drawable.btlogin);
        }
    }

    /**
     * Style for an option that is neither correct nor checked: main-colour text, on the weixuan
     * background for type "1" questions and on mainkuang for the rest.
     */
    public void changeweitext(TextView tv_xx) {
        if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
            tv_xx.setTextColor(getResources().getColor(R.color.main));
            tv_xx.setBackgroundResource(R.drawable.weixuan);
        } else {
            tv_xx.setTextColor(getResources().getColor(R.color.main));
            tv_xx.setBackgroundResource(R.drawable.mainkuang);
        }
    }

    /**
     * Style for a correct option the user did not check: white text on lanyuan for type "1"
     * questions and on lanbg otherwise. The check argument does not affect the result.
     */
    public void changetextlan(TextView tv_xx, int check) {
        if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
            tv_xx.setTextColor(getResources().getColor(R.color.white));
            tv_xx.setBackgroundResource(R.drawable.lanyuan);
        } else {
            tv_xx.setTextColor(getResources().getColor(R.color.white));
            tv_xx.setBackgroundResource(R.drawable.lanbg);
        }
    }

    /**
     * Going back at index 0 does nothing; going back from anywhere else also restores the "下一题"
     * (next question) label. Going forward from the last index closes the screen. Otherwise it
     * advances and, on reaching the last index, relabels the button "返回" (back). With three
     * questions, forward from index 1 lands on 2 and shows "返回", and the next tap finishes.
     */
    @OnClick({R.id.bt_shangyiti, R.id.bt_xiayiti})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_shangyiti:
                if (current > 0) {
                    current--;
                    change();
                    btXiayiti.setText("下一题");
                }
                break;

            case R.id.bt_xiayiti:
                if (current == shiTiM.getData().getList().size() - 1) {
                    finish();
                } else {
                    current++;
                    change();
                    if (current == shiTiM.getData().getList().size() - 1) {
                        btXiayiti.setText("返回");
                    }
                }

                break;
        }
    }

    /**
     * Renders the question at current. Types "1", "3" and "2" are single choice, true/false and
     * multiple choice, and they show the option list with the your-answer and correct-answer
     * lines. Type "4" is short answer and shows the answer box instead. A type outside "1" to "4"
     * matches no case in either switch, so those views keep whatever the previous question set.
     */
    public void change() {
        tvJiexi.setText(shiTiM.getData().getList().get(current).getQuestion_explain());
        switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
            case "1":
                ll_j.setVisibility(View.VISIBLE);
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                // The counter is one-based: current 0 of 5 questions reads "(1/5)".
                tvTixing.setText("单选题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "3":
                ll_j.setVisibility(View.VISIBLE);
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvTixing.setText("判断题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "2":
                ll_j.setVisibility(View.VISIBLE);
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvTixing.setText("多选题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "4":
                // Short answer has no option list, so the ll_j row is hidden. The explanation
                // stands in as the correct answer, and both lines carry their own label prefixes.
                ll_j.setVisibility(View.GONE);
                tvTixing.setText("简答题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                etDaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvzhengquedaan.setText("正确答案：" + shiTiM.getData().getList().get(current).getQuestion_explain());
                tvNidedaan.setText("你的答案：" + shiTiM.getData().getList().get(current).getDaana());
                break;
        }
        tvTimu.setText((current + 1) + "、" + shiTiM.getData().getList().get(current).getQuestion_title());
        // The tag carries the image URL to the click listener set in init. When there is no
        // question_logo the image is hidden and the earlier tag stays on the view.
        if (TextUtils.isEmpty(shiTiM.getData().getList().get(current).getQuestion_logo())) {
            imgst.setVisibility(View.GONE);
        } else {
            imgst.setVisibility(View.VISIBLE);
            imgst.setTag(shiTiM.getData().getList().get(current).getQuestion_logo());
            ImageLoader.getInstance().displayImage(shiTiM.getData().getList().get(current).getQuestion_logo(), imgst);
        }
        switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
            case "1":
            case "3":
            case "2":
                listXuanxiang.setVisibility(View.VISIBLE);
                etDaan.setVisibility(View.GONE);
                break;
            case "4":
                listXuanxiang.setVisibility(View.GONE);
                etDaan.setVisibility(View.VISIBLE);
                break;
        }
        // The option rows are swapped in place and the adapter is told to redraw, which is why
        // adapter must already exist when change first runs.
        listBeen.clear();
        listBeen.addAll(shiTiM.getData().getList().get(current).getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the time field into tvTime whenever a message reaches this handler. Because it is
     * created with the activity, it runs on the main thread's looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTime.setText(time);
        }
    };


}
