/*
 * Shows and edits the user's profile. The displayed values come from preferences; setdata reloads
 * them on every resume and after each update the server confirms with code "1". Each edit goes
 * through changeinfo, which posts one field (sex, avatar file or education level) to
 * HttpIp.set_info and writes the server's returned value back to preferences. The avatar comes
 * from the camera (request 1) or the gallery (request 2), is cropped to 320x320 into crop.png
 * (request 3), then uploaded. Education labels are fetched in onCreate, fetched again on tap if
 * still missing, and picked from a wheel in a bottom dialog whose buttons call doclick.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.Coommt;
import com.evnorix.model.TypeM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.wheelview.WheelView;
import com.evnorix.wheelview.adapter.ArrayWheelAdapter;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import io.rong.imageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;

public class GeRenZiLiaoActivity extends BaseActivity {

    @Bind(R.id.geren_photo)
    CircleImageView gerenPhoto;
    @Bind(R.id.tv_per_name)
    TextView tvPerName;
    @Bind(R.id.tv_per_sex)
    TextView tvPerSex;
    @Bind(R.id.tv_per_phone)
    TextView tvPerPhone;
    @Bind(R.id.tv_per_xueli)
    TextView tvPerXueli;
    /**
     * File the camera was told to write to; onActivityResult rebuilds it from the same path used
     * when starting the capture.
     */
    File cameraPhoto;
    /**
     * Set in doWork from the latest set_info response and read in onFinally to copy the returned
     * value into preferences.
     */
    Coommt coommt;
    /**
     * Value sent as user_sex: 1 for the first sheet item and 2 for the second, matching the "1"
     * and "2" cases in setdata.
     */
    int sex;
    /**
     * Label chosen on the wheel; doclick sets it just before changeinfo(3) sends it.
     */
    private String education_level;
    private WheelView wvXueli;
    /**
     * Education labels in the order the server lists them; null until the type list arrives. The
     * wheel's item index maps straight into this array.
     */
    private String[] xuelis;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes the fields each time the user
        // returns to this screen.
        setdata();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_zi_liao);
        ButterKnife.bind(this);
        changeTitle("个人资料");
        // Preloads the labels so a later tap on the education row can open the wheel without
        // waiting; the tap path repeats this fetch only while xuelis is still null.
        DataComment.gettype(baseContext, false, "education_level", new DataComment.TypeCallback() {
            @Override
            public void doWorks(TypeM data) {
                xuelis = new String[data.getData().getList().size()];
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    xuelis[i] = data.getData().getList().get(i).getLabel_name();
                }

            }
        });

    }


    public void setdata() {
        // A failure while reading or showing a stored value is logged and leaves the fields after
        // it unset.
        try {
            if(!TextUtils.isEmpty(PreferencesUtils.getString(baseContext,"user_logo")))
                ImageLoader.getInstance().displayImage(PreferencesUtils.getString(baseContext,"user_logo"), gerenPhoto);
            tvPerName.setText(PreferencesUtils.getString(baseContext,"user_nickname"));
            tvPerPhone.setText(PreferencesUtils.getString(baseContext,"tel"));
            tvPerXueli.setText(PreferencesUtils.getString(baseContext,"education_level"));
            // A stored sex other than "0", "1" or "2" leaves the previous text; if the stored
            // value is null the string switch throws, and the catch below absorbs it.
            switch (PreferencesUtils.getString(baseContext, "sex")) {
                case "1":
                    tvPerSex.setText("男");
                    break;
                case "2":
                    tvPerSex.setText("女");
                    break;
                case "0":
                    tvPerSex.setText("未知");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.ll_toucang, R.id.ll_nicheng, R.id.ll_sex, R.id.ll_xueli})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_toucang:
                String[] stringItems = {"拍照", "从相册选择"};
                // The sheet is anchored to the avatar view; position 0 is the camera and any other
                // position the gallery.
                final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, gerenPhoto);
                dialog.itemTextColor(getResources().getColor(R.color.black));
                dialog.isTitleShow(false).show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        Intent intent;
                        switch (position) {
                            case 0:
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full-size photo to photo_loan.jpg on
                                // external storage, and onActivityResult reads it back from that
                                // same path.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/photo_loan.jpg")));
                                startActivityForResult(intent, 1);
                                break;
                            default:
                                intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 2);
                                break;
                        }

                    }
                });
                    break;
                case R.id.ll_nicheng:
                    StartActivity(XiuGaiNiChengActivity.class);
                    break;
                case R.id.ll_sex:
                    sex();
                    break;
                case R.id.ll_xueli:
                    // The labels may not have arrived from onCreate yet; fetching again and
                    // opening the wheel in the callback keeps showxueli from getting a null array.
                    if (xuelis == null) {
                        DataComment.gettype(baseContext, true, "education_level", new DataComment.TypeCallback() {
                            @Override
                            public void doWorks(TypeM data) {
                                xuelis = new String[data.getData().getList().size()];
                                for (int i = 0; i < data.getData().getList().size(); i++) {
                                    xuelis[i] = data.getData().getList().get(i).getLabel_name();
                                }
                                showxueli();
                            }
                        });
                    } else {
                        showxueli();
                    }

                    break;
            }

        }

        private void sex() {
        String[] stringItems = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, tvPerSex);
        dialog.itemTextColor(getResources().getColor(R.color.black));
        dialog.isTitleShow(false);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {


            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Both branches call changeinfo with type 1, the sex update; only the value stored
                // in sex differs.
                if (position == 0) {
                    sex = 1;
                    changeinfo(1);
                } else {
                    sex = 2;
                    changeinfo(1);
                }
            }
        });
        dialog.show();
    }

    //type  1-->修改性别 2-->修改头像 3-->修改学历
    private void changeinfo(int type) {
        // The switch adds one field for a type of 1, 2 or 3; any other type sends the request with
        // none.
        mRequest = NoHttp.createStringRequest(HttpIp.set_info, Const.POST);
        switch (type) {
            case 1:
                mRequest.add("user_sex", sex);
                break;
            case 2:
                // Uploads the cropped file the crop step wrote, not the raw camera or gallery
                // image.
                mRequest.add("user_logo", new FileBinary(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png")));
                break;
            case 3:
                mRequest.add("education_level", education_level);
                break;
        }
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                coommt = data;

            }

            @Override
            public void onFinally(JSONObject result, String code, boolean isSucceed) {
                super.onFinally(result, code, isSucceed);
                // Only a code of "1" toasts and saves. The value the server returns, not the one
                // sent, goes into preferences. If coommt was never set, the exception is logged
                // and setdata still redraws from preferences.
                if ("1".equals(code)) {
                    try {
                        showtoa(result.getString("msg"));
                        switch (type) {
                            case 1:
                                PreferencesUtils.putString(baseContext, "sex", coommt.getData().getUser_sex());
                                break;
                            case 2:
                                PreferencesUtils.putString(baseContext, "user_logo", coommt.getData().getUser_logo());
                                break;
                            case 3:
                                PreferencesUtils.putString(baseContext, "education_level", coommt.getData().getEducation_level());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setdata();
                }
            }

        }, true);
    }

    public void showxueli() {
        // A new view, wheel and dialog are built on each call and the dialog field is replaced, so
        // doclick always acts on the latest ones.
        final View view = View.inflate(this, R.layout.popu_xueli, null);
        wvXueli = (WheelView) view.findViewById(R.id.wl_xueli);
        wvXueli.setViewAdapter(new ArrayWheelAdapter<String>(baseContext, xuelis));
        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {

                return view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };

        dialog.show();
    }

    private BottomBaseDialog dialog;

    /**
     * Uses dialog and wvXueli, which showxueli assigns, so it works only once the wheel dialog has
     * been shown.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                dialog.dismiss();
                break;
            case R.id.tv_queding:
                // The wheel's current index selects the label at the same position in xuelis, and
                // that label is what changeinfo(3) sends.
                education_level = xuelis[wvXueli.getCurrentItem()];
                dialog.dismiss();
                changeinfo(3);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a taken picture goes on to the crop step; a cancelled capture leaves whatever
            // file is at the path alone.
            case 1:
                try {
                    cameraPhoto = new File(Environment.getExternalStorageDirectory() + "/photo_loan.jpg");
                    if (resultCode == RESULT_OK)
                        startPhotoZoom(Uri.fromFile(cameraPhoto));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // When the picker returns no intent, nothing is cropped.
                    if (data != null)
                        startPhotoZoom(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // Uploads only when the crop screen returned an intent; the file sent is
                    // crop.png, not anything read from data.
                    if (data != null) {
                        changeinfo(2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // Asks the cropper for a 1:1 region scaled to 320x320 and written to crop.png; its result
        // comes back under request code 3, which triggers the upload.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png")));
        startActivityForResult(intent, 3);
    }
}
