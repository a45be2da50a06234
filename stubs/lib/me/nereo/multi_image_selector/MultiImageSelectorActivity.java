// Stand-in for nereo MultiImageSelector (not served by any registry): only the members this app calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the MediaStore images in a grid; the user ticks up to EXTRA_SELECT_COUNT and "完成" returns their paths. */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private final List<String> mImages = new ArrayList<String>();
    private final ArrayList<String> mSelected = new ArrayList<String>();
    private int mMax;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the count and the default list are read. EXTRA_SHOW_CAMERA and EXTRA_SELECT_MODE
        // are ignored, so no camera cell appears and every tap toggles a multi-select. The
        // library, by contrast, shows a camera cell and returns at once on a tap in single mode.
        mMax = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) if (c.getString(0) != null) mImages.add(c.getString(0));
            c.close();
        }
        ArrayList<String> defaults = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null) for (String p : defaults) if (mImages.contains(p)) mSelected.add(p);

        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF21282C);
        bar.setPadding((int) (16 * d), 0, (int) (8 * d), 0);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        mDone = new Button(this);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(mDone);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (56 * d)));
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return mImages.size();
            }

            public Object getItem(int position) {
                return mImages.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(MultiImageSelectorActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                    ImageView iv = new ImageView(MultiImageSelectorActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(iv, new FrameLayout.LayoutParams(-1, -1));
                    TextView mark = new TextView(MultiImageSelectorActivity.this);
                    mark.setGravity(Gravity.CENTER);
                    mark.setTextColor(Color.WHITE);
                    item.addView(mark, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.RIGHT));
                }
                String path = mImages.get(position);
                Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into((ImageView) item.getChildAt(0));
                boolean on = mSelected.contains(path);
                TextView mark = (TextView) item.getChildAt(1);
                mark.setText(on ? "\u2713" : "");
                mark.setBackgroundColor(on ? 0xFF2CC16B : 0x66000000);
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                // A tap beyond mMax is silently ignored here, whereas the library shows a toast
                // telling the user the limit is reached.
                if (mSelected.contains(path)) mSelected.remove(path);
                else if (mSelected.size() < mMax) mSelected.add(path);
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, mSelected));
        finish();
    }
}
