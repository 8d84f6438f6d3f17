/*
 * A page counter built in code from two image buttons around a text. current is zero-based and is
 * shown as current+1 over total. updatePage rewrites the text, refresh enables the buttons, and
 * setCurrent calls both. setTotal changes only the field, so the text and the buttons do not
 * reflect it until the next setCurrent. A button press goes through step, which keeps the page
 * within 0..total-1 and reports both the new and the previous page.
 */
package com.obrilix.counterking.ixrozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrilix.counterking.R;

/**
 * "current / total" between a previous and a next button. The buttons step the page and tell the
 * listener; setCurrent only changes what is shown.
 */
public class PageNumberView extends LinearLayout {

    public interface Listener {
        void onPageSelected(int curPos, int lastPos);
    }

    private int total;
    private int current;
    private Listener mListener;
    private final ImageView ivPre;
    private final ImageView ivNext;
    private final TextView tvNumber;

    public PageNumberView(Context context) {
        this(context, null);
    }

    public PageNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        ivPre = new ImageView(context);
        ivPre.setImageResource(R.drawable.cjjsw_selector_page_num_pre);
        tvNumber = new TextView(context);
        tvNumber.setPadding(24, 0, 24, 0);
        ivNext = new ImageView(context);
        ivNext.setImageResource(R.drawable.cjjsw_selector_page_num_next);
        addView(ivPre);
        addView(tvNumber);
        addView(ivNext);
        ivPre.setOnClickListener(v -> step(-1));
        ivNext.setOnClickListener(v -> step(1));
        // With total and current both 0, the text starts as "1/0" and both buttons start disabled.
        updatePage();
        refresh();
    }

    private void step(int delta) {
        int last = current;
        int next = current + delta;
        // Steps out of range are dropped. For example, with total 3 and current 2, the next button
        // does nothing and the listener is not called.
        if (next < 0 || next >= total) {
            return;
        }
        setCurrent(next);
        // The listener runs after the display has been updated, and it gets the previous page as
        // lastPos.
        if (mListener != null) {
            mListener.onPageSelected(current, last);
        }
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        updatePage();
        refresh();
    }

    /** Writes the page text, counting from 1. */
    public void updatePage() {
        tvNumber.setText((current + 1) + "/" + total);
    }

    /** Enables each button only where there is a page to go to. */
    public void refresh() {
        ivPre.setEnabled(current > 0);
        ivNext.setEnabled(current < total - 1);
    }

    public void setmListener(Listener listener) {
        this.mListener = listener;
    }
}
