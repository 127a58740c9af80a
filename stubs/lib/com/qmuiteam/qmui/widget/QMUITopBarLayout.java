/*
 * Stand-in for QMUI's top bar (the QMUI aar's resources don't pass Debian's aapt): a row on the
 * framework's views with a back button, addLeftBackImageButton(), and a title, setTitle(title).
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends LinearLayout {
    private final TextView title;
    private Button back;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#5474D6"));
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 24, 0);
        addView(title);
    }

    /** Adds the back button on the left once and returns it. */
    public Button addLeftBackImageButton() {
        if (back == null) {
            back = new Button(getContext());
            back.setText("返回");
            addView(back, 0);
        }
        return back;
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }
}
