/*
 * Loads a text file into indented paragraphs, then lets a custom view wrap them into lines and
 * split the lines into pages once its size is known. The paging state lives in the activity.
 * onSizeChanged rebuilds all the lines and restores the saved page. Each page turn swaps in the
 * lines ReadInfo prepared, then recomputes the neighbours, which also saves the page.
 */
package com.norronex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evnorix.huatuojiaoyu.BaseActivity;
import com.evnorix.share.Datas;
import com.norronex.util.bookPageUtil.PaintInfo;
import com.norronex.util.bookPageUtil.ReadInfo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text file at Datas.EbookPath page by page in PaintInfo's size and colours. A tap on
 * the right half turns forward, on the left half back; ReadInfo keeps the neighbour pages and
 * the page is remembered per book.
 */
public class ReadingActivity extends BaseActivity {
    /**
     * Margin in pixels on every side of the text area.
     */
    private static final int PAD = 30;
    private final PaintInfo paintInfo = new PaintInfo();
    private final ReadInfo readInfo = new ReadInfo();
    private final List<String> paras = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private List<String> curLines = new ArrayList<>();
    private int page, pageCount = 1, linesPerPage = 1;
    private SharedPreferences sp;
    private String key;

    public static Intent newIntent(Context context, int bookId) {
        return new Intent(context, ReadingActivity.class).putExtra("bookId", bookId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("reading", MODE_PRIVATE);
        // Each book id gets its own saved page; a missing extra falls back to the key "page_0".
        key = "page_" + getIntent().getIntExtra("bookId", 0);
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(Datas.EbookPath), "UTF-8"));
            String s;
            while ((s = r.readLine()) != null) {
                // Blank lines are dropped, and the rest are indented with two ideographic spaces.
                if (s.trim().length() > 0) {
                    paras.add("\u3000\u3000" + s.trim());
                }
            }
            r.close();
        } catch (Exception e) {
            // On failure the view still opens, with no lines and one page, so only "1/1" is drawn.
            showtoa("无法打开电子书");
        }
        setContentView(new PageView(this));
    }

    private List<String> pageLines(int p) {
        // Copies the range so that later rebuilds of lines do not change it. The last page may be
        // short: 45 lines at 22 per page leave page 2 with just the 45th line.
        return new ArrayList<>(lines.subList(p * linesPerPage, Math.min(lines.size(), (p + 1) * linesPerPage)));
    }

    /** Fills ReadInfo with the pages around the current one and remembers the page. */
    private void neighbours() {
        readInfo.isPreRes = page > 0;
        readInfo.preResLines = readInfo.isPreRes ? pageLines(page - 1) : new ArrayList<String>();
        readInfo.isNextRes = page < pageCount - 1;
        readInfo.nextResLines = readInfo.isNextRes ? pageLines(page + 1) : new ArrayList<String>();
        sp.edit().putInt(key, page).apply();
    }

    private class PageView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageView(Context context) {
            super(context);
            paint.setTextSize(paintInfo.textSize);
            paint.setColor(paintInfo.textColor);
        }

        private float lineHeight() {
            return Math.max(paint.getFontSpacing(), paintInfo.textSize);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w <= 2 * PAD || h <= 2 * PAD) {
                return;
            }
            float lineH = lineHeight();
            // One line is held back from the fit. For example, h 1000 and a line height of 40 give
            // (940 / 40) = 23, minus 1 = 22 lines; the result is never below 1.
            linesPerPage = Math.max(1, (int) ((h - 2 * PAD) / lineH) - 1);
            lines.clear();
            for (String s : paras) {
                while (s.length() > 0) {
                    // breakText counts the characters that fit the text width; forcing at least 1
                    // keeps a glyph wider than that width from looping forever.
                    int n = Math.max(1, paint.breakText(s, true, w - 2 * PAD, null));
                    lines.add(s.substring(0, n));
                    s = s.substring(n);
                }
            }
            // Ceiling division: 45 lines at 22 per page gives (45 + 21) / 22 = 3 pages, and no
            // lines still gives 1.
            pageCount = Math.max(1, (lines.size() + linesPerPage - 1) / linesPerPage);
            // The saved page may exceed this layout's page count, e.g. after a size change fits
            // more lines per page, so it is clamped to the last page.
            page = Math.min(sp.getInt(key, 0), pageCount - 1);
            curLines = pageLines(page);
            neighbours();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(paintInfo.bgColor);
            float lineH = lineHeight();
            // ascent is negative, so subtracting it puts the top of the first line at PAD.
            float y = PAD - paint.ascent();
            for (String line : curLines) {
                canvas.drawText(line, PAD, y, paint);
                y += lineH;
            }
            String num = (page + 1) + "/" + pageCount;
            // The page number is right-aligned in the bottom margin, with its baseline PAD above
            // the bottom edge.
            canvas.drawText(num, getWidth() - PAD - paint.measureText(num), getHeight() - PAD, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // DOWN and MOVE are consumed so that the view is sent the later UP, which turns
                // the page.
                return true;
            }
            if (event.getX() > getWidth() / 2) {
                if (!readInfo.isNextRes) {
                    showtoa("已经是最后一页");
                    return true;
                }
                // The prepared lines are used directly; neighbours then refreshes both sides for
                // the new page.
                curLines = readInfo.nextResLines;
                page++;
            } else {
                if (!readInfo.isPreRes) {
                    showtoa("已经是第一页");
                    return true;
                }
                curLines = readInfo.preResLines;
                page--;
            }
            neighbours();
            invalidate();
            return true;
        }
    }
}
