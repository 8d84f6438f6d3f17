/*
 * A horizontal tab strip with one TextView child for each Tab given to setTabs. Clicks, selectNext
 * and selectPrevious all go through setCurrentIndex, which bounds the index, stores it in
 * currentIndex, recolours each child and then calls the listener. refresh casts every child to
 * TextView, so the strip must hold only the views that setTabs adds.
 */
package com.obrilix.counterking.ixrozo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's row of scan-type tabs. Tapping a tab, or selectNext/selectPrevious, selects it and
 * tells the listener; the selected tab is drawn in the selected colour.
 */
public class PowerCameraIndicator extends LinearLayout {
    public interface Tab {
        String getText();
    }

    public interface OnSelectedChangedListener {
        void onSelectedChanged(int index);
    }

    private final List<Tab> tabs = new ArrayList<>();
    private int currentIndex;
    private int normalTextColor = Color.WHITE;
    private int selectedTextColor = Color.YELLOW;
    private OnSelectedChangedListener listener;

    public PowerCameraIndicator(Context context) {
        this(context, null);
    }

    public PowerCameraIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTabs(List<? extends Tab> tabs) {
        this.tabs.clear();
        // The tabs are copied, so later changes to the caller's list do not reach the strip; the
        // loop below reads the argument, which holds the same tabs at this point.
        this.tabs.addAll(tabs);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(tabs.get(i).getText());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // This is 12 dp in pixels; at density 2 it gives 24 px at the sides and 12 px at the
            // top and bottom.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding / 2, padding, padding / 2);
            final int index = i;
            text.setOnClickListener(v -> setCurrentIndex(index));
            addView(text);
        }
        // currentIndex is kept across a new set of tabs and is not checked again here. If it is
        // past the new count, no tab is highlighted, and the listener is not called.
        refresh();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        refresh();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        refresh();
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Before the tabs are set any index is kept; afterwards one outside them is ignored. */
    public void setCurrentIndex(int index) {
        if (index < 0 || (!tabs.isEmpty() && index >= tabs.size())) {
            return;
        }
        currentIndex = index;
        refresh();
        // The listener is called even when index equals the current one, for example when the
        // selected tab is tapped again.
        if (listener != null) {
            listener.onSelectedChanged(index);
        }
    }

    /**
     * At the last tab the bounds check drops the call, so the selection does not wrap;
     * selectPrevious likewise stops at 0.
     */
    public void selectNext() {
        setCurrentIndex(currentIndex + 1);
    }

    public void selectPrevious() {
        setCurrentIndex(currentIndex - 1);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i);
            text.setSelected(i == currentIndex);
            text.setTextColor(i == currentIndex ? selectedTextColor : normalTextColor);
        }
    }
}
