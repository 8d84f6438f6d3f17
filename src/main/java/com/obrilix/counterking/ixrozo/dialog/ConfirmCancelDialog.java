/*
 * Each text setter stores its value in a field and calls refresh, which copies all the fields into
 * the views once they exist. onCreate ends with the same refresh, so values set early are applied
 * then. The two callbacks are only stored here, and onCreate hands the dialog itself to the click
 * listeners. Many getter and setter pairs are aliases over the same two callback fields.
 */
package com.obrilix.counterking.ixrozo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrilix.counterking.R;

import app.dialogs.ConfirmCancelClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A question with a cancel and a confirm button. Either button closes the dialog, then runs its
 * callback. The texts may be set before or after the dialog is first shown.
 */
public class ConfirmCancelDialog extends android.app.Dialog {
    /**
     * Empty by default, so a text that is never set shows as blank rather than null.
     */
    private CharSequence title = "";
    private CharSequence message = "";
    private CharSequence cancelText = "";
    private CharSequence confirmText = "";
    private boolean hideContent;
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;

    public ConfirmCancelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call stays first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cjjsw_ai_dialog_ua_privacy);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmCancelClickListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new ConfirmCancelClickListener(this, 1));
        // Applies the texts that were set before the dialog was created.
        refresh();
    }

    private void refresh() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Returns early while the title view can't be found, leaving the values in the fields
        // until the refresh at the end of onCreate.
        if (tvTitle == null) return;
        tvTitle.setText(title);
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // GONE also removes the space the message took up, not just its text.
        tvMessage.setVisibility(hideContent ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.btn_cancel)).setText(cancelText);
        ((TextView) findViewById(R.id.btn_confirm)).setText(confirmText);
    }

    public CharSequence getTitle() { return title; }
    /**
     * Overrides Dialog.setTitle to store the text and show it in the layout's title view instead
     * of the window title, since the window has no title feature.
     */
    @Override public void setTitle(CharSequence title) { this.title = title; refresh(); }
    /**
     * Like the other text aliases, it only forwards to the main setter.
     */
    public void setTitleText(CharSequence title) { setTitle(title); }

    public CharSequence getMessage() { return message; }
    public void setMessage(CharSequence message) { this.message = message; refresh(); }
    public void setMessageText(CharSequence message) { setMessage(message); }
    public void setContentText(CharSequence message) { setMessage(message); }

    public CharSequence getCancelText() { return cancelText; }
    public void setCancelText(CharSequence text) { cancelText = text; refresh(); }
    public CharSequence getConfirmText() { return confirmText; }
    public void setConfirmText(CharSequence text) { confirmText = text; refresh(); }

    public boolean getHideContent() { return hideContent; }
    public void setHideContent(boolean hide) { hideContent = hide; refresh(); }

    public Function0<Unit> getOnCancel() { return onCancel; }
    public void setOnCancel(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getOnConfirm() { return onConfirm; }
    public void setOnConfirm(Function0<Unit> action) { onConfirm = action; }

    /**
     * The pairs from here on are aliases over onCancel and onConfirm, so whichever setter runs
     * last wins; for example, setOnConfirm(a) followed by setConfirmClick(b) leaves b as the
     * confirm action.
     */
    public Function0<Unit> getCancelAction() { return onCancel; }
    public void setCancelAction(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getConfirmAction() { return onConfirm; }
    public void setConfirmAction(Function0<Unit> action) { onConfirm = action; }
    public Function0<Unit> getOnCancelClick() { return onCancel; }
    public void setOnCancelClick(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getOnConfirmClick() { return onConfirm; }
    public void setOnConfirmClick(Function0<Unit> action) { onConfirm = action; }
    public Function0<Unit> getCancelClick() { return onCancel; }
    public void setCancelClick(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getConfirmClick() { return onConfirm; }
    public void setConfirmClick(Function0<Unit> action) { onConfirm = action; }
}
