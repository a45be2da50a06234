/*
 * Shows the details of one e-book passed in as the "info" extra, lets the user download it, and
 * opens it in ReadingActivity. onCreate fills the views and derives the local file path from the
 * book URL. The button label doubles as state: onClick opens the reader when the label reads
 * "开始阅读" and calls download otherwise, and download's listener moves the label between states.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.ReadingActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.evnorix.model.GongGaoM;
import com.evnorix.share.Datas;

import java.io.File;

public class DianZiShuInfoActivity extends BaseActivity {

    @Bind(R.id.img_dianzishu)
    ImageView imgDianzishu;
    @Bind(R.id.tv_dianzishu_name)
    TextView tvDianzishuName;
    @Bind(R.id.tv_dianzis_zz)
    TextView tvDianzisZz;
    @Bind(R.id.tv_dzs_infozhangjie)
    TextView tvDzsInfozhangjie;
    @Bind(R.id.tv_dzs_zi)
    TextView tvDzsZi;
    @Bind(R.id.tv_content)
    TextView tvcontent;
    @Bind(R.id.bt_yuedu)
    Button btYuedu;
    /**
     * Book record from the intent. onCreate reads it before anything else, so the activity cannot
     * start without this extra.
     */
    GongGaoM.DataBean.DataBea info;
    /**
     * Remote book address and the local file it is saved to. Both are set in onCreate and used by
     * onClick and download.
     */
    private String url;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_zi_shu_info);
        ButterKnife.bind(this);
        changeTitle("详情");
        info = (GongGaoM.DataBean.DataBea) getIntent().getSerializableExtra("info");
        Glide.with(this).load(info.getProduct_logo())
                .placeholder(R.drawable.note_1)
                .error(R.drawable.note_1)
                .centerCrop()
                .into(imgDianzishu);
        tvDianzishuName.setText(info.getProduct_name());

        tvDianzisZz.setText(info.getAuthor());
        tvDzsInfozhangjie.setText(info.getAuthor());
        tvDzsZi.setText("字数：" + info.getWords());
        tvcontent.setText(info.getContent());
        url = info.getEbook_url();
        // The local name is the URL's last path segment placed under /sdcard/. For example, a URL
        // ending in books/intro.txt maps to /sdcard/intro.txt.
        path = "/sdcard/" + url.split("/")[url.split("/").length - 1];
        File file = new File(path);
        // An already downloaded file switches the label straight to "开始阅读" (start reading), so the
        // first tap opens the reader without downloading again.
        if (file.exists()) {
            btYuedu.setText("开始阅读");
        }
    }


    @OnClick(R.id.bt_yuedu)
    public void onClick() {
        // The decision rests on the label text rather than a flag, so anything that changes the
        // label also changes what the tap does.
        if ("开始阅读".equals(btYuedu.getText().toString())) {
            // The path reaches the reader through the shared Datas.EbookPath field. The book id
            // must be a decimal integer string, or parseInt throws.
            Datas.EbookPath = path;
            Intent intent = ReadingActivity.newIntent(baseContext, Integer.parseInt(info.getId()));
            startActivity(intent);
        }else {
            download();
        }
    }

    /**
     * Downloads url to path. While the task is pending, connected or in progress the label reads
     * "downloading…", and it switches to "start reading" in completed (blockComplete runs on a
     * worker thread, the others on the UI thread), so the next tap opens the reader. A failure
     * puts the "download" label back.
     */
    private void download() {
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        btYuedu.setText("下载中...");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Progress only repeats the downloading label; no byte counts are shown.
                        try {
                            btYuedu.setText("下载中...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        btYuedu.setText("开始阅读");
                    }

                    // Paused, warn and retry leave the label as it is.
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        btYuedu.setText("下载");
                        // Also tells the user with a "下载失败" (download failed) toast.
                        showtoa("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }
                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        btYuedu.setText("下载中...");
                    }

                    // Called on a worker thread, so it leaves the views alone.
                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                }).start();
    }
}
