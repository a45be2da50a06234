// Stand-in for Jungly GridPasswordView (not served by any registry): only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 6 boxes over a hidden EditText; onInputFinish fires when 6 characters are entered. */
public class GridPasswordView extends FrameLayout {
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * The length is fixed at six here. The real view reads the password length from its own XML
     * attributes.
     */
    private static final int LENGTH = 6;
    private final EditText mEdit;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mEdit = new EditText(context);
        mEdit.setBackground(null);
        mEdit.setTextColor(Color.TRANSPARENT);
        mEdit.setCursorVisible(false);
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEdit.setMinHeight((int) (48 * d));
        addView(mEdit, new LayoutParams(-1, -1));
        LinearLayout row = new LinearLayout(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke((int) d, 0xFFCCCCCC);
        row.setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            if (i > 0) {
                GradientDrawable line = new GradientDrawable();
                line.setStroke((int) d, 0xFFCCCCCC);
                box.setBackground(line);
            }
            mBoxes[i] = box;
            row.addView(box, new LinearLayout.LayoutParams(0, -1, 1));
        }
        addView(row, new LayoutParams(-1, -1));
        mEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++)
                    mBoxes[i].setText(i < psw.length() ? "\u25CF" : "");
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    if (psw.length() == LENGTH) mListener.onInputFinish(psw);
                }
            }
        });
        setPasswordType(PasswordType.NUMBER);
    }

    /**
     * The type argument is ignored, so input is always a numeric password. The real
     * GridPasswordView switches the input type according to the PasswordType it is given.
     */
    public void setPasswordType(PasswordType type) {
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }
}
