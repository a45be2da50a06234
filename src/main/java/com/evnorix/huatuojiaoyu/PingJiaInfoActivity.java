/*
 * Shows one review, fetched by the id passed in the launching Intent, and lets the user delete it.
 * onCreate binds the views and starts getinfo. Its callback fills in the text, stars, picture grid
 * and avatar, and stores the response in pingJiaInfo, which the grid's tap handler later reads.
 * getinfo and delete post to the same lookComment address and differ only in the type parameter: 1
 * to fetch and 2 to delete. Deleting goes through a confirmation dialog first.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.PingJiaInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PopuWindowUtils;
import com.evnorix.utils.PreferencesUtils;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONObject;

public class PingJiaInfoActivity extends BaseActivity {

    @Bind(R.id.img_photo)
    CircleImageView imgPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.img_star1)
    ImageView imgStar1;
    @Bind(R.id.img_star2)
    ImageView imgStar2;
    @Bind(R.id.img_star3)
    ImageView imgStar3;
    @Bind(R.id.img_star4)
    ImageView imgStar4;
    @Bind(R.id.img_star5)
    ImageView imgStar5;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_pic)
    CustomGridView gvPic;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Holds the last successful detail response; it is set only inside getinfo's callback and is
     * read by the picture-grid tap handler.
     */
    PingJiaInfo pingJiaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia_info);
        // Binding must follow setContentView so the ids exist, and must precede getinfo, whose
        // callback writes to the bound views.
        ButterKnife.bind(this);
        changeTitle("评价详情");
        getinfo();
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the picture URL list into an array for the pager screen and passes the
                // tapped position as the start index; with three pictures and a tap on the second,
                // the pager gets all three URLs and index 1.
                String[] urls = new String[pingJiaInfo.getData().getSmeta().size()];
                for (int j = 0; j < pingJiaInfo.getData().getSmeta().size(); j++) {
                    urls[j] = pingJiaInfo.getData().getSmeta().get(j);
                }
                Intent intent = new Intent(baseContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", i);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_shanchu)
    public void onClick() {
        final NormalDialog dialog = new NormalDialog(baseContext);
        dialog.title("提示").titleTextColor(baseContext.getResources().getColor(R.color.black)).titleTextSize(15).content
                ("您确定要删除评价吗？").contentTextSize(15).contentTextColor
                (baseContext.getResources().getColor(R.color.black)).btnText(
                "确定", "取消").btnNum(2).
                style(1).btnTextColor
                (baseContext.getResources().getColor(R.color.blue),
                        baseContext.getResources().getColor(R.color.blue)).btnTextSize(
                15, 15).widthScale(0.8f
        ).showAnim(new BounceTopEnter())
                .dismissAnim(null).cornerRadius(7).show();
        dialog.setCancelable(true);
        // The listeners are given in button order: the first, for the confirm button, closes the
        // dialog and then sends the delete request; the second only closes it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        delete();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

    private void delete() {
        // Uses the same endpoint as getinfo; type 2 is what delete sends for the review whose id
        // came in the Intent.
        mRequest = NoHttp.createStringRequest(HttpIp.lookComment, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("type", 2);
        getRequest(new CustomHttpListener<PingJiaInfo>(this, true, PingJiaInfo.class) {


            @Override
            public void doWork(PingJiaInfo pingJiaInfo, String code) {
                // Only a code of "1" counts as success: the static WoDePingJiaActivity.MYPJ is set
                // to 1 and this screen closes. Any other code leaves the screen open.
                if ("1".equals(pingJiaInfo.getCode())) {
                    WoDePingJiaActivity.MYPJ=1;
                    PingJiaInfoActivity.this.finish();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);
                try {
                    showtoa(jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    public void getinfo() {
        mRequest = NoHttp.createStringRequest(HttpIp.lookComment, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        // Type 1 asks the lookComment endpoint for the review's details rather than deleting it.
        mRequest.add("type", 1);
        getRequest(new CustomHttpListener<PingJiaInfo>(this, true, PingJiaInfo.class) {


            @Override
            public void doWork(PingJiaInfo pingJiaInfo, String code) {
                // Nothing is shown unless the code is "1". The name and avatar come from the
                // locally stored user_nickname and user_logo preferences, not from the response.
                if ("1".equals(pingJiaInfo.getCode())) {
                    PingJiaInfoActivity.this.pingJiaInfo=pingJiaInfo;
                    tvName.setText(PreferencesUtils.getString(baseContext, "user_nickname"));
                    tvContent.setText(pingJiaInfo.getData().getContent());
                    Nonce.showstar(pingJiaInfo.getData().getLevel(), imgStar1, imgStar2, imgStar3, imgStar4, imgStar5);
                    tvTime.setText(pingJiaInfo.getData().getCreate_time());
                    gvPic.setAdapter(new CommonAdapter<String>(baseContext, R.layout.item_img, pingJiaInfo
                          .getData().getSmeta()) {


                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            ImageView img_phoro = holder.getView(R.id.img_phoro);
                            ViewGroup.LayoutParams params = img_phoro.getLayoutParams();
                            // Sizes each thumbnail from App.wid: the width is a quarter of what
                            // remains after subtracting 60, and the height is 10 less than that.
                            // If App.wid were 1080, each cell would be 255 by 245.
                            params.width = (App.wid - 60) / 4;
                            params.height = params.width - 10;
                            img_phoro.setLayoutParams(params);
                            // Loads the URL centre-cropped into the resized view, showing note_1
                            // while loading and if loading fails.
                            Glide.with(baseContext).load(s).placeholder(R.drawable.note_1).error(R.drawable.note_1
                            ).centerCrop().into((ImageView) holder.getView(R.id.img_phoro));
                        }
                    });

                    // The avatar uses ic_action107 as both the loading and the error image.
                    Glide.with(baseContext).load(PreferencesUtils.getString(baseContext, "user_logo")).placeholder
                          (R.drawable.ic_action107).error(R.drawable.ic_action107).centerCrop().into(imgPhoto);

                }
            }

        }, true);
    }
}
