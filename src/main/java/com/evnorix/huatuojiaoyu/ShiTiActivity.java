/*
 * Runs a timed quiz. getdata posts the intent's filters to the question endpoint, keeps the ShiTiM
 * response, starts a two-hour countdown and draws the first question through change. The index
 * current is shared by the option adapter, the item-click listener, the text watcher, the
 * navigation buttons and both handlers, and each of them writes the learner's answer (Daan ids,
 * Daana letters) into the question at that index. Single-choice picks move on by themselves
 * through autoNextHandler. On the last question the next button calls tijiao, which posts the
 * elapsed time and answers and opens the result screen.
 */
package com.evnorix.huatuojiaoyu;

import android.annotation.SuppressLint;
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
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ShiTiActivity extends BaseActivity {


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
    /**
     * Counts down from 7200 seconds once per timer tick; tijiao reports 7200 minus this value as
     * the time spent.
     */
    private long midTime = 2 * 60 * 60;//时间单位为秒
    /** The countdown clock; cancelled in onDestroy. */
    private Timer timer;
    /**
     * Holds the whole question set from getdata; every handler below indexes its list with
     * current.
     */
    ShiTiM shiTiM;
    /**
     * Written on the timer's background thread and read on the main thread when handler shows it.
     */
    String time;
    /*当前页*/
    private int current = 0;
    CommonAdapter adapter;
    /**
     * Backing list of the adapter. change() refills it with the current question's option objects
     * themselves, so check flags set on the model show up in the rows.
     */
    ArrayList<ShiTiM.DataBean.ListBean.DaAnBean> listBeen = new ArrayList<>();
    @Bind(R.id.fl_jiangjie)
    FrameLayout flJiangjie;
    /**
     * Created on the main thread, so its messages run there; the timer thread can't touch views
     * and only sends an empty message here.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTime.setText(time);
        }
    };

    @SuppressLint("HandlerLeak")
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which uses the views. The static Datas.shitiactivity
        // reference lets other classes reach this screen. getdata runs last because it fills the
        // views init prepared.
        setContentView(R.layout.activity_shi_ti);
        ButterKnife.bind(this);
        changeTitle("试题");
        Datas.shitiactivity = this;
        init();
        flJiangjie.setVisibility(View.VISIBLE);
        getdata();
    }

    private void init() {
        tvTime.setVisibility(View.VISIBLE);
        adapter = new CommonAdapter<ShiTiM.DataBean.ListBean.DaAnBean>(baseContext,
                R.layout.item_shititxt, listBeen) {
            @Override
            public void convert(ViewHolder holder, ShiTiM.DataBean.ListBean.DaAnBean option, int position) {
                TextView tv_xx = holder.getView(R.id.tv_xuanxiang);
                TextView tv_content = holder.getView(R.id.tv_content);
                ImageView img = holder.getView(R.id.img_shiti);
                // An option with a content_logo shows the image instead of the text. Rows are
                // reused, so each branch hides the other view.
                if (TextUtils.isEmpty(option.getContent_logo())) {
                    tv_content.setText(option.getContent());
                    tv_content.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(option.getContent_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
                }
                // Single choice (type "1") uses round marker drawables and every other type uses
                // square ones; a checked option turns the letter white.
                if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
                    if (option.getCheck() == 0) {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.main));
                        tv_xx.setBackgroundResource(R.drawable.weixuan);
                    } else {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_xx.setBackgroundResource(R.drawable.xuanxiang);
                    }
                } else {
                    if (option.getCheck() == 0) {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.main));
                        tv_xx.setBackgroundResource(R.drawable.fangkuang);
                    } else {
                        tv_xx.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_xx.setBackgroundResource(R.drawable.btlogin);
                    }
                }

                // The letter is also stored on the option with setXuanxiang, and the click
                // listener reads it back to build Daana. Only positions 0 to 7 receive letters A
                // to H.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tag of "2" makes the option list read-only, so clicks change nothing.
                if (!"2".equals(getIntent().getStringExtra("tag"))) {
                    // Multiple choice toggles the clicked row, then rebuilds Daan (ids) and Daana
                    // (letters) from every checked row in list order, joined by commas.
                    if ("2".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
                        if (shiTiM.getData().getList().get(current).getList().get(position).getCheck() == 1) {
                            shiTiM.getData().getList().get(current).getList().get(position).setCheck(0);
                        } else {
                            shiTiM.getData().getList().get(current).getList().get(position).setCheck(1);
                        }
                        // Example: checking rows B and D whose ids are 11 and 14 gives Daan
                        // "11,14" and Daana "B,D"; unchecking both gives empty strings for both.
                        StringBuffer buffer = new StringBuffer("");
                        StringBuffer bufferxx = new StringBuffer("");
                        for (int j = 0; j < shiTiM.getData().getList().get(current).getList().size(); j++) {
                            if (shiTiM.getData().getList().get(current).getList().get(j).getCheck() == 1) {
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
                        // Every type other than "2" clears all checks first and then checks the
                        // clicked row, so exactly one option stays selected.
                        for (int j = 0; j < shiTiM.getData().getList().get(current).getList().size(); j++) {
                            shiTiM.getData().getList().get(current).getList().get(j).setCheck(0);
                        }
                        shiTiM.getData().getList().get(current).getList().get(position).setCheck(1);
                        shiTiM.getData().getList().get(current).setDaan(shiTiM.getData().getList().get(current).getList().get(position).getId());
                        shiTiM.getData().getList().get(current).setDaana(shiTiM.getData().getList().get(current).getList().get(position).getXuanxiang());
                    }
                    adapter.notifyDataSetChanged();
                    // With a single question the button turns into submit and nothing advances.
                    if (shiTiM.getData().getList().size() == 1) {
                        btXiayiti.setText("交卷");
                    } else {
                        // Only single choice advances by itself; a true/false pick stays on
                        // screen. The 200 ms sleep runs on a background thread so the checked row
                        // is drawn before autoNextHandler moves on in the main thread.
                        if ("1".equals(shiTiM.getData().getList().get(current).getQuestion_type())) {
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
        etDaan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change to the box copies its text into both Daan and Daana of the question
                // at current.
                shiTiM.getData().getList().get(current).setDaan(charSequence.toString());
                shiTiM.getData().getList().get(current).setDaana(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // change() stores the question image URL as the view's tag, and a click opens the pager
        // with that single URL at index 0.
        imgst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] urls = new String[]{(String) imgst.getTag()};
                Intent intent = new Intent(baseContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the question response never carried code "1".
        if (timer != null) {
            timer.cancel();
        }
    }

    //通过注解可以实现点击创建一个监听事件，挺方便的
    @Override
    @OnClick({R.id.bt_shangyiti, R.id.bt_xiayiti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shangyiti:
                // Going back only works above index 0, and it resets the button label to next
                // question ("下一题") because the question shown is no longer the last.
                if (current > 0) {
                    current--;
                    change();
                    if ("4".equals(shiTiM.getData().getList().get(current).getQuestion_type())) etDaan.setText(shiTiM.getData().getList().get(current).getDaan());
                    btXiayiti.setText("下一题");
                }
                break;
            case R.id.bt_xiayiti:
                // An empty set leaves the button labelled "返回" by change(), and a click just
                // closes the screen.
                if (shiTiM.getData().getList().size() == 0) {
                    finish();
                } else if (current >= shiTiM.getData().getList().size() -
                        1) {
                    // At or past the last index the next button submits instead of advancing.
                    tijiao();
                } else {
                    current++;
                    change();
                    if ("4".equals(shiTiM.getData().getList().get(current).getQuestion_type())) etDaan.setText(shiTiM.getData().getList().get(current).getDaan());
                    if (current ==
                            shiTiM.getData().getList().size() - 1) {
                        btXiayiti.setText("交卷");
                    }
                }
                break;
        }
    }

    public void getdata() {
        // Builds the question request from the intent. source_id is sent only when id is
        // non-empty, question_num is skipped when empty or "0", and subject_id is sent under the
        // name grade_id.
        mRequest = NoHttp.createStringRequest(HttpIp.question, Const.POST);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id")))
            mRequest.add("source_id", getIntent().getStringExtra("id"));
        mRequest.add("type", getIntent().getStringExtra("type"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("question_num")) && !"0".equals(getIntent().getStringExtra("question_num"))) {
            mRequest.add("question_num", getIntent().getStringExtra("question_num"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("question_type"))) {

            mRequest.add("question_type", getIntent().getStringExtra("question_type"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("subject_id"))) {
            mRequest.add("grade_id", getIntent().getStringExtra("subject_id"));
        }
        getRequest(new CustomHttpListener<ShiTiM>(this, true, ShiTiM.class) {
            @Override
            public void doWork(ShiTiM data, String code) {
                shiTiM = data;
                // Only a response code of "1" starts the countdown, which runs at once and then
                // every 1000 ms.
                if ("1".equals(data.getCode())) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //定时器每个1000ms执行一次
                            midTime--;
                            // Example: midTime 7199 gives hh 1, mm 119 % 60 = 59 and ss 59, so the
                            // text is "1:59:59". Parts are not zero-padded, so 3605 shows as
                            // "1:0:5".
                            long hh = midTime / 60 / 60 % 60;
                            long mm = midTime / 60 % 60;
                            long ss = midTime % 60;
                            time = hh + ":" + mm + ":" + ss;
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                    // An empty set shows the no-questions toast and closes the screen.
                    if (shiTiM.getData().getList().size() == 0) {
                        showtoa("没有试题");
                        finish();
                    } else {
                        change();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // A refused set (e.g. VIP only) shows the server's msg and closes.
                if (!"1".equals(code)) {
                    try {
                        showtoa(obj.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }
        }, true);
    }

    /**
     * Draws the question at current: the type label, the title, the help badge, the image and, for
     * tag "1", the answer area and options.
     */
    public void change() {
        // A set of one question shows submit from the start, because the next button never gets to
        // advance.
        if (shiTiM.getData().getList().size() == 1) {
            btXiayiti.setText("交卷");
        }
        if (shiTiM.getData().getList().size() == 0) {
            showtoa("没有试题");
            btXiayiti.setText("返回");
        } else {
            // The label pairs the type name with a 1-based position; current 2 of 10 questions
            // shows "(3/10)".
            switch (shiTiM.getData().getList().get(current).getQuestion_type()) {
                case "1":
                    tvTixing.setText("单选题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                    break;
                case "3":
                    tvTixing.setText("判断题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                    break;
                case "2":
                    tvTixing.setText("多选题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                    break;
                case "4":
                    tvTixing.setText("简答题" + "    (" + (current + 1) + "/" + shiTiM.getData().getList().size() + ")");
                    break;

            }
            tvTimu.setText(current + 1 + "、" + shiTiM.getData().getList().get(current).getQuestion_title());
            // A help count of "0" hides the badge, and counts above 99 are shown as "99+".
            if (!"0".equals(shiTiM.getData().getList().get(current).getHelp_num())) {
                tvNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(shiTiM.getData().getList().get(current).getHelp_num()) > 99) {
                    tvNum.setText("99+");
                } else {
                    tvNum.setText(shiTiM.getData().getList().get(current).getHelp_num());
                }
            } else {
                tvNum.setVisibility(View.GONE);
            }


            if (TextUtils.isEmpty(shiTiM.getData().getList().get(current).getQuestion_logo())) {
                imgst.setVisibility(View.GONE);
            } else {
                imgst.setVisibility(View.VISIBLE);
                imgst.setTag(shiTiM.getData().getList().get(current).getQuestion_logo());
                ImageLoader.getInstance().displayImage(shiTiM.getData().getList().get(current).getQuestion_logo(), imgst);
            }
            // Only tag "1" switches between the option list and the answer box and refills the
            // options; other tags leave those views as they were.
            if ("1".equals(getIntent().getStringExtra("tag"))) {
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
                // clear and addAll keep the same list object the adapter already holds, so
                // notifyDataSetChanged is enough to redraw it.
                listBeen.clear();
                listBeen.addAll(shiTiM.getData().getList().get(current).getList());
                adapter.notifyDataSetChanged();
            }
        }
    }


    public void tijiao() {
        // Sends list_id, the elapsed seconds and the answers built by CommonUtil.getanswer from
        // the whole list; with midTime at 6900 the elapsed time is 300.
        mRequest = NoHttp.createStringRequest(HttpIp.get_result, Const.POST);
        mRequest.add("list_id", shiTiM.getData().getList_id());
        mRequest.add("total_test_time", 2 * 60 * 60 - midTime);
        mRequest.add("list_answer", CommonUtil.getanswer(shiTiM.getData().getList()));
        getRequest(new CustomHttpListener<ZuoTiJieGuo>(this, true, ZuoTiJieGuo.class) {
            @Override
            public void doWork(ZuoTiJieGuo data, String code) {
                // On success the result screen gets the response as "info" and the question set as
                // "ti", both Serializable, plus the original filters with empty strings for
                // missing ones and tijiaotype "1"; this screen then closes.
                Intent intent = new Intent(baseContext, CeShiJieGuoActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("info", data);
                intent.putExtras(mBundle);
                Bundle mBundles = new Bundle();
                mBundles.putSerializable("ti", shiTiM);
                intent.putExtras(mBundles);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                if (TextUtils.isEmpty(getIntent().getStringExtra("subject_id"))) {
                    intent.putExtra("subject_id", "");
                } else {
                    intent.putExtra("subject_id", getIntent().getStringExtra("subject_id"));
                }
                if (TextUtils.isEmpty(getIntent().getStringExtra("question_type"))) {
                    intent.putExtra("question_type", "");
                } else {
                    intent.putExtra("question_type", getIntent().getStringExtra("question_type"));
                }
                if (TextUtils.isEmpty(getIntent().getStringExtra("question_num"))) {
                    intent.putExtra("question_num", "");
                } else {
                    intent.putExtra("question_num", getIntent().getStringExtra("question_num"));
                }
                intent.putExtra("tijiaotype", "1");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // After a successful submit the server's msg is shown as a toast.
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

    @OnClick(R.id.fl_jiangjie)
    public void onClick() {
        if (!TextUtils.isEmpty(shiTiM.getData().getList().get(current).getId())) {
            DataComment.putcollect(baseContext, "7", shiTiM.getData().getList().get(current).getId(), new DataComment.CollectCallback() {
                @Override
                public void doWorks(String code) {
                    if ("1".equals(code)) {
                        tvNum.setVisibility(View.VISIBLE);
                        int num = Integer.parseInt(shiTiM.getData().getList().get(current).getHelp_num()) + 1;
                        tvNum.setText(num + "");
                        shiTiM.getData().getList().get(current).setHelp_num(num + "");
                    } else {
                        // Example: a count of "1" drops to "0" and hides the badge, while "5"
                        // drops to "4" and stays visible.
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
