/*
 * Shows the user's past wrong answers one question at a time, with each option marked as chosen,
 * correct or neither, plus the answer letters and the explanation. onCreate builds the option
 * adapter, then getdata posts the question type from the launching intent. The response handler
 * derives per-option letters, check flags and the chosen and correct letter strings. After that,
 * change() renders the question at index current. The previous and next buttons move current and
 * call change() again. Rows are drawn by the adapter's convert, whose colour helpers read the
 * question at current, so they depend on change() keeping listBeen in step with current.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.ShiTiM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class CuoTijiexiActivity extends BaseActivity {

    @Bind(R.id.tv_tixing)
    TextView tvTixing;
    @Bind(R.id.tv_timu)
    TextView tvTimu;
    @Bind(R.id.list_xuanxiang)
    MyListView listXuanxiang;
    @Bind(R.id.tv_zhengquedaan)
    TextView tvzhengquedaan;
    @Bind(R.id.tv_nidedaan)
    TextView tvNidedaan;
    @Bind(R.id.tv_jiexi)
    TextView tvJiexi;
    @Bind(R.id.bt_xiayiti)
    Button btXiayiti;


    /**
     * Response model, assigned in doWork and read by change(), onClick and the three colour
     * helpers; it stays null until the request completes.
     */
    private ShiTiM shiTiM;
    CommonAdapter adapter;
    /**
     * Index of the displayed question; onClick keeps it between 0 and size - 1.
     */
    private int current = 0;

    /**
     * Backing list of the adapter; change() refills this same instance, so the adapter never needs
     * replacing.
     */
    ArrayList<ShiTiM.DataBean.ListBean.DaAnBean> listBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuo_tijiexi);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        changeTitle("答案解析");
        // init() runs before getdata() so that the adapter exists when change() calls
        // notifyDataSetChanged.
        init();
        getdata();
    }

    private void init() {
        adapter = new CommonAdapter<ShiTiM.DataBean.ListBean.DaAnBean>(baseContext, R.layout.item_shititxt, listBeen) {
            @Override
            public void convert(ViewHolder holder, final ShiTiM.DataBean.ListBean.DaAnBean bean, int position) {

                TextView tv_xx = holder.getView(R.id.tv_xuanxiang);
                TextView tv_content = holder.getView(R.id.tv_content);
                ImageView img = holder.getView(R.id.img_shiti);
                // With a logo URL only the image is shown; without one only the text. Rows are
                // reused, so each branch hides the other view.
                if (TextUtils.isEmpty(bean.getContent_logo())) {
                    tv_content.setText(bean.getContent());
                    tv_content.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getContent_logo())
                            .placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
                }

                // The first and third branches look the same, so a chosen option is drawn alike
                // whether right or wrong, and a correct unchosen option gets the blue style.
                // Example: the user chose B and the answer is C. B gets changetext, C gets
                // changetextlan, and A and D get changeweitext.
                if ("1".equals(bean.getIs_correct()) && bean.getCheck() == 1) {//如果是正确答案并且已经选中
                    changetext(tv_xx);
                } else if ("1".equals(bean.getIs_correct())) {//是正确答案
                    changetextlan(tv_xx,bean.getCheck());
                } else if (bean.getCheck() == 1) {//已经选中
                    changetext(tv_xx);
                } else {//没有选中并且不是正确答案
                    changeweitext(tv_xx);
                }

                // Letters come from the row position, matching the index-based letters getdata
                // stores, so they agree with the daana and zhengquedaan strings. A row past
                // position 7 keeps whatever letter a reused view last had.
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
    }

    /**
     * Style for chosen options. Question type "1" uses the xuanxiang background, any other type
     * uses btlogin, and the text is white in both.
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
     * Style for options that are neither chosen nor correct: main-coloured text on weixuan for
     * type "1" and on mainkuang otherwise.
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
     * Style for a correct option the user did not pick: white text on lanyuan for type "1" and on
     * lanbg otherwise.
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

    @Override
    @OnClick({R.id.bt_shangyiti, R.id.bt_xiayiti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shangyiti:
                // At the first question nothing happens. Stepping back always leaves the last
                // question, so the next button's label is restored.
                if (current > 0) {
                    current--;
                    change();
                    btXiayiti.setText("下一题");
                }
                break;
            case R.id.bt_xiayiti:
                // On the last question this button closes the screen. Otherwise it advances, and
                // it relabels itself to "返回" on reaching the last. Example with 3 questions: going
                // from current 1 to 2 sets the label, and the next click finishes.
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

    public void getdata() {

        // Posts to the wrong-question endpoint, filtered by the question_type extra from the
        // intent that opened this screen.
        mRequest = NoHttp.createStringRequest(HttpIp.wrong_ti, Const.POST);
        mRequest.add("question_type", getIntent().getStringExtra("question_type"));
        getRequest(new CustomHttpListener<ShiTiM>(this, true, ShiTiM.class) {
            @Override
            public void doWork(ShiTiM data, String code) {

                shiTiM = data;
                for (int i = 0; i < shiTiM.getData().getList().size(); i++) {
                    // question_answer is a comma-separated list of option ids; options whose id
                    // matches are marked checked below.
                    String[] ids = shiTiM.getData().getList().get(i).getQuestion_answer().split(",");
                    StringBuffer buffer = new StringBuffer("");
                    for (int j = 0; j < shiTiM.getData().getList().get(i).getList().size(); j++) {


                        // The letter must be set before the id matching below, because the
                        // matching appends this letter to the buffer.
                        switch (j) {
                            case 0:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("A");
                                break;
                            case 1:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("B");
                                break;
                            case 2:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("C");
                                break;
                            case 3:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("D");
                                break;
                            case 4:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("E");
                                break;
                            case 5:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("F");
                                break;
                            case 6:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("G");
                                break;
                            case 7:
                                shiTiM.getData().getList().get(i).getList().get(j).setXuanxiang("H");
                                break;
                        }
                        // Example: answer "12,15" with option ids 11, 12, 13, 15 gives check=1 on
                        // B and D, and daana "B,D".
                        for (int k = 0; k < ids.length; k++) {
                            if (ids[k].equals(shiTiM.getData().getList().get(i).getList().get(j).getId())) {  //选中的答案
                                shiTiM.getData().getList().get(i).getList().get(j).setCheck(1);
                                if (buffer.length() > 0) {
                                    buffer.append(",");
                                }
                                buffer.append(shiTiM.getData().getList().get(i).getList().get(j).getXuanxiang());
                            }
                        }
                        // This runs once per option, so the last write holds the full string. A
                        // question with no options never has daana set.
                        shiTiM.getData().getList().get(i).setDaana(buffer.toString());
                    }
                }
                // Second pass that builds the correct-answer letters. It relies on the letters set
                // in the first pass.
                for (int i = 0; i < shiTiM.getData().getList().size(); i++) {
                    StringBuffer buffer = new StringBuffer("");
                    for (int j = 0; j < shiTiM.getData().getList().get(i).getList().size(); j++) {
                        if (shiTiM.getData().getList().get(i).getList().get(j).getIs_correct().equals("1")) {
                            // The comma goes only between entries: with four options, correct B
                            // and C gives "B,C".
                            if (buffer.length() > 0) {
                                buffer.append(",");
                            }
                            buffer.append(shiTiM.getData().getList().get(i).getList().get(j).getXuanxiang());
                        }
                    }
                    shiTiM.getData().getList().get(i).setZhengquedaan(buffer.toString());
                }
                // Runs only after both passes, because convert() reads check and the answer panels
                // read daana and zhengquedaan. An empty list closes the screen, since change()
                // indexes into it.
                if (shiTiM.getData().getList().size() == 0) {
                    showtoa("没有试题");
                    finish();
                } else {
                    change();
                }
            }
        }, true);
    }


    public void change() {

        tvJiexi.setText(shiTiM.getData().getList().get(current).getQuestion_explain());
        // Types "1", "3" and "2" are labelled single-choice, true/false and multiple-choice. Any
        // other type leaves the answer and header texts from the previous question.
        switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
            case "1":
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvTixing.setText("单选题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "3":
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvTixing.setText("判断题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "2":
                tvzhengquedaan.setText(shiTiM.getData().getList().get(current).getZhengquedaan());
                tvNidedaan.setText(shiTiM.getData().getList().get(current).getDaana());
                tvTixing.setText("多选题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
        }


        // The number is current + 1, so index 0 shows as "1、".
        tvTimu.setText(current + 1 + "、" + shiTiM.getData().getList().get(current).getQuestion_title());
        // The list is cleared and refilled in place, then the adapter is notified, which redraws
        // rows through convert with the new question's options.
        listBeen.clear();
        listBeen.addAll(shiTiM.getData().getList().get(current).getList());
        adapter.notifyDataSetChanged();
    }


}
