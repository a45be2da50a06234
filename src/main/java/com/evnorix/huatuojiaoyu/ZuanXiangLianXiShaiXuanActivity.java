/*
 * Lets the user choose a subject, a question type and a question count, then starts a practice
 * session with them. DataComment.getlevel flattens the subject levels into datas and takes the
 * first child's id as subject_id. getdata posts subject_id to the question_type endpoint, marks
 * the first entry of each returned list as checked and fills both grids. Grid taps move that
 * single checked mark and update titype or num. The start button passes num, titype and subject_id
 * to ShiTiActivity, or opens LoginActivity when the user is not logged in.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.LeveM;
import com.evnorix.model.Question_Type;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PopuWindowUtils;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 专项练习
 */

public class ZuanXiangLianXiShaiXuanActivity extends BaseActivity {
    @Bind(R.id.gv_tixing)
    CustomGridView gvTixing;
    @Bind(R.id.gv_num)
    CustomGridView gvNum;
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    @Bind(R.id.v_xian)
    View vXian;
    /**
     * Starts empty; later set from the first loaded subject or from the filter popup, and sent
     * with every question_type request.
     */
    private String subject_id = "";
    /**
     * Flat list of second-level entries from every top-level group; it is the popup's source. An
     * empty list makes the title button fetch the levels again.
     */
    ArrayList<LeveM.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Last successful question_type response; the grid tap handlers in init read and mutate its
     * lists, so no tap can be handled before the first successful getdata.
     */
    Question_Type type;
    /**
     * Ids of the currently checked count and type entries, passed to ShiTiActivity as question_num
     * and question_type.
     */
    String num,titype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuan_xiang_lian_xi_shai_xuan);
        ButterKnife.bind(this);
        changeTitle("专项练习筛选");
        imgTitleRigth.setImageResource(R.drawable.ic_action123);
        // Only listeners are attached here; the adapters they notify are created later in getdata.
        init();
        DataComment.getlevel(baseContext, false, new DataComment.LeveCallback() {
            @Override
            public void doWorks(LeveM data) {
                try {
                    subject_id= data.getData().getList().get(0).getList().get(0).getId();
                    // Flattening example: groups holding 3 and 2 children give datas 5 entries in
                    // group order.
                    for (int i=0;i<data.getData().getList().size();i++){
                        datas.addAll(data.getData().getList().get(i).getList());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Runs right after the level request and sends whatever subject_id holds at that moment.
        getdata();
    }
    @Override
    @OnClick({R.id.bt_zuoti, R.id.img_title_rigth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_zuoti:
                // Any stored login value other than 1 sends the user to LoginActivity instead of
                // starting practice.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    StartActivity(LoginActivity.class);
                } else {

                    startActivity(new Intent(baseContext, ShiTiActivity.class)
                            .putExtra("question_num",num)
                            .putExtra("question_type",titype)
                            .putExtra("subject_id",subject_id)
                            .putExtra("type", "5")
                    .putExtra("tag","1"));
                }
                break;
            case R.id.img_title_rigth:
                // When no levels are loaded yet, they are fetched first and the popup opens from
                // the callback; otherwise the cached list is shown at once.
                if (datas.size() == 0) {
                    DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                for (int i=0;i<data.getData().getList().size();i++){
                                    datas.addAll(data.getData().getList().get(i).getList());
                                }
                                PopuWindowUtils.popushaixuan(baseContext, vXian, datas, new PopuWindowUtils.PopupWindowCallBack() {
                                    @Override
                                    public void doWork(String id, String name) {
                                        // Picking a subject replaces subject_id and reloads both
                                        // grids, which resets the checked type and count to each
                                        // list's first entry.
                                        subject_id = id;
                                        getdata();
                                    }

                                    // Left empty; this screen reacts only to doWork.
                                    @Override
                                    public void doWorks(int type, String id, String name) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    PopuWindowUtils.popushaixuan(baseContext, vXian, datas, new PopuWindowUtils.PopupWindowCallBack() {
                        @Override
                        public void doWork(String id, String name) {
                            subject_id = id;
                            getdata();
                        }

                        @Override
                        public void doWorks(int type, String id, String name) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds the POST with the current subject_id. On code "1", both lists must be non-empty, or
     * get(0) throws before the grids are filled.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.question_type, Const.POST);
        mRequest.add("subject_id",subject_id);
        getRequest(new CustomHttpListener<Question_Type>(this, true, Question_Type.class) {
            @Override
            public void doWork(Question_Type data, String code) {
                if ("1".equals(data.getCode())) {
                    data.getData().getQuestion_num().get(0).setCheck(1);
                    data.getData().getQuestion_type().get(0).setCheck(1);
                    num= data.getData().getQuestion_num().get(0).getId();
                    titype= data.getData().getQuestion_type().get(0).getId();
                    type = data;
                    // The cast requires the returned lists to be ArrayList instances at runtime;
                    // any other List type throws ClassCastException.
                    numadapter = new LianXiTiAdapter(baseContext, R.layout.item_textviewlianxiti, (ArrayList<Question_Type.DataBean.QuestionTypeBean>) data.getData().getQuestion_num());
                    gvNum.setAdapter(numadapter);
                    tixingadapter = new LianXiTiAdapter(baseContext, R.layout.item_textviewlianxiti, (ArrayList<Question_Type.DataBean.QuestionTypeBean>) data.getData().getQuestion_type());
                    gvTixing.setAdapter(tixingadapter);
                }
            }
        }, true);
    }

    /**
     * Assigned in getdata and used by the tap handlers in init, which call notifyDataSetChanged on
     * them after changing check flags.
     */
    LianXiTiAdapter tixingadapter,numadapter;

    private void init() {
        gvTixing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: every check flag is cleared, then only the tapped one is set.
                // Tapping position 2 of four leaves only index 2 at 1.
                for (int j=0;j<type.getData().getQuestion_type().size();j++){
                    type.getData().getQuestion_type().get(j).setCheck(0);
                }
                type.getData().getQuestion_type().get(i).setCheck(1);
                titype=type.getData().getQuestion_type().get(i).getId();
                tixingadapter.notifyDataSetChanged();
            }
        });
        gvNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j=0;j<type.getData().getQuestion_num().size();j++){
                    type.getData().getQuestion_num().get(j).setCheck(0);
                }
                type.getData().getQuestion_num().get(i).setCheck(1);
                num=type.getData().getQuestion_num().get(i).getId();
                numadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shared by both grids. Each cell shows the entry's name and is drawn from its check flag, so
     * changing a flag and notifying the adapter is enough to move the highlight.
     */
    class LianXiTiAdapter extends CommonAdapter<Question_Type.DataBean.QuestionTypeBean> {
        Context mContext;
        /**
         * This list hides the activity's datas field inside the adapter; it is the same list
         * object passed to the superclass.
         */
        private ArrayList<Question_Type.DataBean.QuestionTypeBean> datas = new ArrayList<>();

        public LianXiTiAdapter(Context context, int layoutId, ArrayList<Question_Type.DataBean.QuestionTypeBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, Question_Type.DataBean.QuestionTypeBean item, int position) {
            TextView name = holder.getView(R.id.tv_liaxitiname);
            name.setText(item.getName());
            // A check of 0 draws black text on lianxitibgf; any other value draws white text on
            // lianxitibgt.
            if (item.getCheck() == 0) {
                name.setTextColor(mContext.getResources().getColor(R.color.black));
                name.setBackgroundResource(R.drawable.lianxitibgf);
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.white));
                name.setBackgroundResource(R.drawable.lianxitibgt);
            }
        }
    }
}
