/*
 * Fetches a set of wrong-answer questions for the question type passed in the intent and lets the
 * user answer them one at a time. getdata stores the response in shiTiM, starts a countdown and
 * calls change, which renders the question at index current. Option taps and text edits write the
 * answer back into that question. Previous, next and the delayed auto-advance move current and
 * re-render. On the last question, the next button submits the elapsed time and answers through
 * tijiao and opens the result screen. shiTiM, current and the adapter's listBeen are shared by
 * every step, and nothing that indexes questions can run before getdata's response has set shiTiM.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.ShiTiM;
import com.evnorix.model.ZuoTiJieGuo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CuoTiZuoTiActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must not be touched before
     * that call.
     */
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
    @Bind(R.id.tv_jiexi)
    TextView tvJiexi;
    @Bind(R.id.bt_xiayiti)
    Button btXiayiti;
    @Bind(R.id.tv_tixing)
    TextView tvTixing;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_jiexititle)
    TextView tvJiexititle;
    @Bind(R.id.ll_jiexi)
    LinearLayout llJiexi;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.fl_jiangjie)
    FrameLayout flJiangjie;
    /**
     * This holds the whole question set, including each question's answer fields. It is assigned
     * in getdata's response, and every later read and write of answers goes through it.
     */
    private ShiTiM shiTiM;
    /**
     * This is the number of seconds left, starting from 7200. tijiao sends 7200 minus this value
     * as time spent; for example, 90 ticks leave 7110, so 90 is sent.
     */
    private long midTime = 7200;
    /**
     * The timer thread writes this formatted countdown, and the handler below reads it on the main
     * thread.
     */
    String time;
    /**
     * This is the zero-based index into shiTiM's question list of the question on screen.
     * Navigation and all answer writes use it.
     */
    private int current = 0;
    /** The countdown clock; cancelled in onDestroy. */
    private Timer timer;
    /**
     * The adapter is built once in init over listBeen and refreshed after each option change or
     * re-render.
     */
    CommonAdapter adapter;
    /**
     * This is the adapter's backing list of the current question's options. change refills it with
     * the same objects that live in shiTiM, so check flags and letters set on a row are also set
     * on the question.
     */
    ArrayList<ShiTiM.DataBean.ListBean.DaAnBean> listBeen = new ArrayList<>();
    /**
     * TimerTask runs off the main thread, so it only posts a message. This handler, created with
     * the activity on the main thread, puts the text on screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTime.setText(time);
        }
    };
    /**
     * This runs after the 200 ms pause that follows a single-choice pick. It advances like the
     * next button, except that on the last question it only relabels the button to submit instead
     * of submitting.
     */
    Handler autoNextHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (current == shiTiM.getData().getList().size() - 1) {
                btXiayiti.setText("交卷");
            } else {
                current++;
                change();
                // The watcher writes the box into the question now current, so only a short answer
                // gets its own text back.
                if ("4".equals(shiTiM.getData().getList().get(current).getQuestion_type())) etDaan.setText(shiTiM.getData().getList().get(current).getDaan());
                if (current == shiTiM.getData().getList().size() - 1) {
                    btXiayiti.setText("交卷");
                }
            }
        }
    };

    /**
     * The order matters here. bind must come before init, which uses the list and text box. init
     * must come before getdata, whose response calls change and needs the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ti);
        ButterKnife.bind(this);
        changeTitle("错题集");
        init();
        // This shows the help frame, whose tap handler is the no-argument onClick.
        flJiangjie.setVisibility(View.VISIBLE);
        getdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null if no response with code "1" arrived, hence the check. Cancelling
        // stops the ticks that would otherwise keep posting to the handler.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    @OnClick({R.id.bt_shangyiti, R.id.bt_xiayiti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shangyiti:
                // On the first question the previous button does nothing.
                if (current > 0) {
                    current--;
                    change();
                    if ("4".equals(shiTiM.getData().getList().get(current).getQuestion_type())) etDaan.setText(shiTiM.getData().getList().get(current).getDaan());
                    // After stepping back, current is below the last index, so the label always
                    // returns to next.
                    btXiayiti.setText("下一题");
                }
                break;
            case R.id.bt_xiayiti:
                // On the last question this button submits instead of advancing. Its label was
                // switched to submit when that question was reached.
                if (current == shiTiM.getData().getList().size() - 1) {
                    tijiao();
                } else {
                    current++;
                    change();
                    if ("4".equals(shiTiM.getData().getList().get(current).getQuestion_type())) etDaan.setText(shiTiM.getData().getList().get(current).getDaan());
                    if (current == shiTiM.getData().getList().size() - 1) {
                        btXiayiti.setText("交卷");
                    }
                }
                break;
        }
    }


    /**
     * This sets up the option adapter, the option tap handler and the answer box watcher once. All
     * three read shiTiM at the moment they run.
     */
    private void init() {
        adapter = new CommonAdapter<ShiTiM.DataBean.ListBean.DaAnBean>(baseContext, R.layout.item_shititxt, listBeen) {
            @Override
            public void convert(ViewHolder holder, ShiTiM.DataBean.ListBean.DaAnBean option, final int position) {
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
                    Glide.with(mContext).load(option.getContent_logo()).placeholder(R.drawable.note_1)
                            .error(R.drawable.note_1).centerCrop().into(img);
                }
                // Single-choice questions (type "1") use one pair of selected and unselected
                // backgrounds. Every other type uses another pair.
                if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
                    if (option.getCheck() == 0) {//未选择
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.main));
                        tv_xx.setBackgroundResource(R.drawable.weixuan);
                    } else {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_xx.setBackgroundResource(R.drawable.xuanxiang);
                    }
                } else {
                    if (option.getCheck() == 0) {//未选择
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.main));
                        tv_xx.setBackgroundResource(R.drawable.fangkuang);
                    } else {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_xx.setBackgroundResource(R.drawable.btlogin);
                    }
                }
                // The letter comes from the row position and is also stored on the option. The tap
                // handler later reads it for the letter answer. Rows past index 7 match no case,
                // so no letter is set for them.
                switch (holder.getItemPosition()) {
                    case 0:
                        tv_xx.setText("A");
                        option.setXuanxiang("A");
                        break;
                    case 1:
                        tv_xx.setText("B");
                        option.setXuanxiang("B");
                        break;
                    case 2:
                        tv_xx.setText("C");
                        option.setXuanxiang("C");
                        break;
                    case 3:
                        tv_xx.setText("D");
                        option.setXuanxiang("D");
                        break;
                    case 4:
                        tv_xx.setText("E");
                        option.setXuanxiang("E");
                        break;
                    case 5:
                        tv_xx.setText("F");
                        option.setXuanxiang("F");
                        break;
                    case 6:
                        tv_xx.setText("G");
                        option.setXuanxiang("G");
                        break;
                    case 7:
                        tv_xx.setText("H");
                        option.setXuanxiang("H");
                        break;
                }
            }
        };
        listXuanxiang.setAdapter(adapter);
        listXuanxiang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // When the intent's tag extra is "2", taps change nothing.
                if (!"2".equals(getIntent().getStringExtra("tag"))) {
                    // Multiple choice toggles the tapped option, then rebuilds both answers from
                    // every checked option in list order.
                    if ("2".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {//多选
                        if (shiTiM.getData().getList().get(current).getList().get(position).getCheck() == 1) {
                            shiTiM.getData().getList().get(current).getList().get(position).setCheck(0);
                        } else {
                            shiTiM.getData().getList().get(current).getList().get(position).setCheck(1);
                        }
                        // buffer collects option ids and bufferxx collects letters. For example,
                        // with B (id 12) and D (id 14) checked, daan becomes "12,14" and daana
                        // becomes "B,D". With nothing checked, both become empty.
                        StringBuffer buffer = new StringBuffer("");
                        StringBuffer bufferxx = new StringBuffer("");
                        for (int j = 0; j < shiTiM.getData().getList().get(current).getList().size(); j++) {
                            if (shiTiM.getData().getList().get(current).getList().get(j).getCheck() == 1) {
                                // Both buffers grow together, so the length of one decides the
                                // separator for both.
                                if (buffer.length() > 0) {
                                    buffer.append(",");
                                    bufferxx.append(",");
                                }
                                buffer.append(shiTiM.getData().getList().get(current).getList().get(j).getId());
                                bufferxx.append(shiTiM.getData().getList().get(current).getList().get(j).getXuanxiang());
                            }
                        }
                        if (!TextUtils.isEmpty(buffer.toString())) {
                            shiTiM.getData().getList().get(current).setDaan(buffer.toString());
                        } else {
                            shiTiM.getData().getList().get(current).setDaan("");
                        }
                        if (!TextUtils.isEmpty(bufferxx.toString())) {
                            shiTiM.getData().getList().get(current).setDaana(bufferxx.toString());
                        } else {
                            shiTiM.getData().getList().get(current).setDaana("");
                        }
                    } else {
                        // For every other type, all options are cleared and only the tapped one is
                        // checked. daan is set to its id and daana to its letter.
                        for (int j = 0; j < shiTiM.getData().getList().get(current).getList().size(); j++) {
                            shiTiM.getData().getList().get(current).getList().get(j).setCheck(0);
                        }
                        shiTiM.getData().getList().get(current).getList().get(position).setCheck(1);
                        shiTiM.getData().getList().get(current).setDaan(shiTiM.getData().getList().get(current).getList().get(position).getId());
                        shiTiM.getData().getList().get(current).setDaana(shiTiM.getData().getList().get(current).getList().get(position).getXuanxiang());
                    }
                    // This redraws the rows so the backgrounds match the new check flags.
                    adapter.notifyDataSetChanged();
                    // Only single choice advances on its own. Judgement and multiple choice wait
                    // for the next button.
                    if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
                        if (current == shiTiM.getData().getList().size() - 1) {
                            btXiayiti.setText("交卷");
                        } else {
                            //只能选择一个选项，
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    autoNextHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        }
                    }
                }
            }
        });
        // Every edit, including setText from navigation, is written into both answer fields of the
        // question at index current.
        etDaan.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                shiTiM.getData().getList().get(current).setDaan(s.toString());
                shiTiM.getData().getList().get(current).setDaana(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * This requests the wrong-answer questions filtered by the intent's question_type extra.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.wrong_ti, Const.POST);
        mRequest.add("question_type", getIntent().getStringExtra("question_type"));
        getRequest(new CustomHttpListener<ShiTiM>(this, true, ShiTiM.class) {
            @Override
            public void doWork(ShiTiM data, String code) {
                // shiTiM is stored whatever the code, but the countdown and rendering start only
                // when the response code is "1".
                shiTiM = data;
                if ("1".equals(data.getCode())) {
                    // This ticks once a second with no initial delay, so the first tick drops
                    // midTime to 7199 at once. The timer starts even if the list then turns out
                    // empty.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            midTime--;
                            // This is seconds split into hours, minutes and seconds with no zero
                            // padding. For example, 3725 gives hh 1, mm 62 % 60 = 2 and ss 5,
                            // which shows as "1:2:5".
                            long hh = midTime / 60 / 60 % 60;
                            long mm = midTime / 60 % 60;
                            long ss = midTime % 60;
                            time = hh + ":" + mm + ":" + ss;
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                    // With no questions, this shows a toast and closes the screen without
                    // rendering.
                    if (shiTiM.getData().getList().size() == 0) {
                        showtoa("没有试题");
                        finish();
                    } else {
                        change();
                    }
                }
            }
        }, true);
    }

    /**
     * This renders the question at index current from scratch. It sets the header with type and
     * position, the title, the help count, the image, list or text box by type, and the options.
     * Every navigation path relies on it.
     */
    public void change() {
        switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
            case "1":
                // For example, current 2 of 10 questions gives "(3/10)". A type outside 1–4 leaves
                // the previous header in place.
                tvTixing.setText("单选题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "2":
                tvTixing.setText("多选题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "3":
                tvTixing.setText("判断题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
            case "4":
                tvTixing.setText("简答题    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                break;
        }
        tvTimu.setText((current + 1) + "、" + shiTiM.getData().getList().get(current).getQuestion_title());
        // A help count of "0" hides the badge. Any other string is shown as it is.
        if (!"0".equals(shiTiM.getData().getList().get(current).getHelp_num())) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(shiTiM.getData().getList().get(current).getHelp_num());
        } else {
            tvNum.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(shiTiM.getData().getList().get(current).getQuestion_logo())) {
            imgst.setVisibility(View.GONE);
        } else {
            imgst.setVisibility(View.VISIBLE);
            // Question images load through ImageLoader, while option images in the adapter load
            // through Glide.
            ImageLoader.getInstance().displayImage(shiTiM.getData().getList().get(current).getQuestion_logo(), imgst);
        }
        switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
            case "1":
            case "2":
            case "3":
                listXuanxiang.setVisibility(View.VISIBLE);
                etDaan.setVisibility(View.GONE);
                break;
            // Short answers hide the option list but still refill it below, normally with whatever
            // options the question carries.
            case "4":
                listXuanxiang.setVisibility(View.GONE);
                etDaan.setVisibility(View.VISIBLE);
                break;
        }
        // Clearing and adding into the same list object keeps the adapter bound to listBeen. A new
        // list would not be seen by the adapter.
        listBeen.clear();
        listBeen.addAll(shiTiM.getData().getList().get(current).getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * This submits the seconds spent and the answers of every question, as built by
     * CommonUtil.getanswer from the daan fields.
     */
    public void tijiao() {
        mRequest = NoHttp.createStringRequest(HttpIp.wrong_result, Const.POST);
        mRequest.add("total_test_time", 7200 - midTime);
        mRequest.add("list_answer", CommonUtil.getanswer(shiTiM.getData().getList()));
        getRequest(new CustomHttpListener<ZuoTiJieGuo>(this, true, ZuoTiJieGuo.class) {
            @Override
            public void doWork(ZuoTiJieGuo data, String code) {
                // putExtras merges each bundle into the intent's extras, so both "info" (the
                // result) and "ti" (the full question set with answers) reach the result screen.
                // The "tijiaotype" and question_type extras go along with them. This screen then
                // finishes.
                Intent intent = new Intent(baseContext, CeShiJieGuoActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("info", data);
                intent.putExtras(mBundle);
                Bundle mBundles = new Bundle();
                mBundles.putSerializable("ti", shiTiM);
                intent.putExtras(mBundles);
                intent.putExtra("tijiaotype", "2");
                intent.putExtra("question_type", getIntent().getStringExtra("question_type"));
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // When the reported code is "1", this shows the response's msg field as a toast.
                // If that field is missing, getString throws and the catch prints the trace.
                if ("1".equals(code)) {
                    try {
                        showtoa(obj.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);

    }

    /**
     * This toggles a help mark of kind "7" on the current question through DataComment.putcollect.
     * It does nothing when the question has no id.
     */
    @OnClick(R.id.fl_jiangjie)
    public void onClick() {
        if (!TextUtils.isEmpty(shiTiM.getData().getList().get(current).getId())) {
            DataComment.putcollect(baseContext, "7", shiTiM.getData().getList().get(current).getId(), new DataComment.CollectCallback() {
                @Override
                public void doWorks(String code) {
                    // Code "1" counts as marked and adds one to the help count. Any other code
                    // removes one. For example, "1" drops to "0" and hides the badge, while "3"
                    // becomes "2".
                    if ("1".equals(code)) {
                        tvNum.setVisibility(View.VISIBLE);
                        int num = Integer.parseInt(shiTiM.getData().getList().get(current).getHelp_num()) + 1;
                        tvNum.setText(num + "");
                        // The new count is written back into the question so that change shows it
                        // again when the user returns to it.
                        shiTiM.getData().getList().get(current).setHelp_num(num + "");
                    } else {
                        if (Integer.parseInt(shiTiM.getData().getList().get(current).getHelp_num()) == 1) {
                            tvNum.setText("0");
                            tvNum.setVisibility(View.GONE);
                            shiTiM.getData().getList().get(current).setHelp_num("0");
                        } else {
                            tvNum.setVisibility(View.VISIBLE);
                            int num = Integer.parseInt(shiTiM.getData().getList().get(current).getHelp_num()) - 1;
                            tvNum.setText(num + "");
                            shiTiM.getData().getList().get(current).setHelp_num(num + "");
                        }
                    }
                }
            });
        }

    }
}
