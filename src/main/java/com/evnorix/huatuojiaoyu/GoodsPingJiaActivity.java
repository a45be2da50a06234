/*
 * Lets the user review an item with a star rating, text, an anonymous toggle and up to six photos,
 * all sent in one POST. The photo grid is backed by mSelectPath, where an empty entry acts as the
 * add-photo cell. Tapping that cell opens the multi-image picker, and onActivityResult rebuilds
 * the list and the adapter from the picker's result. onClick rejects empty text, then sends the
 * rating, text, anonymous flag and each non-empty path as a file part.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.adapter.PicturAdapter;
import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import io.rong.imageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONObject;

public class GoodsPingJiaActivity extends BaseActivity {
    @Bind(R.id.cb_niming)
    CheckBox cbNiming;
    @Bind(R.id.gv_pingjia)
    CustomGridView gvZhaopian;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.simpleRatingBar5)
    ScaleRatingBar simpleRatingBar5;
    @Bind(R.id.et_content)
    EditText etContent;
    private PicturAdapter adapter;
    private ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_ping_jia);
        ButterKnife.bind(this);
        changeTitle("评价");
        init();

    }
    /**
     * The rating sent with the review. It starts at 5 and follows the rating bar, so 5 is sent if
     * the bar is never changed.
     */
    float fen=5;
    private void init() {
        simpleRatingBar5.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
                fen=rating;

            }
        });
        // The item's picture URL comes from the launching intent's "img" extra.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("img"),imgGoods);
        // The list starts with one empty entry, so the grid first shows a single add cell.
        mSelectPath.add("");
        adapter = new PicturAdapter(this, R.layout.item_imgs, mSelectPath);

        gvZhaopian.setAdapter(adapter);
        gvZhaopian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the empty add cell reacts to a tap; tapping a chosen photo does nothing.
                if (mSelectPath.get(position).equals("")) {
                    // 打开相册
                    int selectedMode = 1;
                    Intent intent = new Intent(baseContext, MultiImageSelectorActivity.class);
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // The picker allows six images, the same limit that onActivityResult checks
                    // before adding the add cell back.
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT,
                            6);

                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    // Removes the trailing add cell before the picker opens; onActivityResult adds
                    // it back.
                    mSelectPath.remove(mSelectPath.size() - 1);
                    startActivityForResult(intent, 2);
                }
            }
        });

    }


    @OnClick(R.id.bt_tijiao)
    public void onClick() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            showtoa("请输入内容");
        } else {
            mRequest = NoHttp.createStringRequest(HttpIp.addComment, Const.POST);
            mRequest.add("id", getIntent().getStringExtra("id"));
            mRequest.add("level", fen);
            mRequest.add("content", etContent.getText().toString());
            // A checked anonymous box sends is_hidden 2; unchecked sends 1.
            if (cbNiming.isChecked()) {
                mRequest.add("is_hidden", 2);
            }else {
                mRequest.add("is_hidden", 1);
            }
            mRequest.add("type", "2");
            // Part names follow list positions. Paths at indexes 0 and 1 become img_1 and img_2,
            // and the empty add cell is skipped.
            for (int i = 0; i < mSelectPath.size(); i++) {
                if (!TextUtils.isEmpty(mSelectPath.get(i))) {
                    mRequest.add("img_" + (i + 1), new FileBinary(new File(mSelectPath.get(i))));
                }
            }
            getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
                @Override
                public void doWork(Coommt data, String code) {
                    WoDePingJiaActivity.MYPJ=1;
                    finish();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                    super.onFinally(obj, code, isNetSucceed);
                    try {
                        // Shows the server's "msg" text. If obj has no such field, or obj is null,
                        // the exception is only printed and no toast appears.
                        showtoa(obj.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes empty entries so that the add cell added below is the only one in the list.
        for (int i = 0; i < mSelectPath.size(); i++) {
            if (TextUtils.isEmpty(mSelectPath.get(i))) {
                mSelectPath.remove(i);
            }
        }
        // On success the picker's list replaces mSelectPath, so earlier photos stay only if the
        // picker returned them again. Example: 4 picked gives 4 photos plus an add cell; 6 picked
        // leaves no add cell.
        if (resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            if (mSelectPath.size() < 6) {
                mSelectPath.add("");
            }
            // mSelectPath may now be a different list object, so a new adapter is built from it
            // and set on the grid.
            adapter = new PicturAdapter(this, R.layout.item_imgs, mSelectPath);
            gvZhaopian.setAdapter(adapter);
        } else {
            // On cancel or failure the earlier paths are kept, and the add cell comes back if
            // fewer than six photos are chosen.
            if (mSelectPath.size() < 6) {
                mSelectPath.add("");
            }
            adapter = new PicturAdapter(this, R.layout.item_imgs, mSelectPath);
            gvZhaopian.setAdapter(adapter);
        }
    }
}
