/*
 * Builds on ConfirmCancelDialog: the texts come from resources in the constructor, and onCreate
 * swaps the parent's button listeners for PermissionClickListener ones.
 */
package com.obrilix.counterking.ixrozo.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.obrilix.counterking.R;
import com.obrilix.counterking.permission.SettingDialogManager;

import app.dialogs.PermissionClickListener;

/**
 * Tells that a permission is missing: cancel declines, confirm goes on (to the settings).
 */
public class PermissionDialog extends ConfirmCancelDialog {
    /**
     * Public and not set here; the caller assigns it.
     */
    public SettingDialogManager.ToSetting permClickListener;

    public PermissionDialog(@NonNull Context context, @StringRes int titleRes, @StringRes int messageRes) {
        super(context);
        // The parent only stores these texts at this point and applies them when the dialog is
        // created.
        setTitle(context.getString(titleRes));
        setMessage(context.getString(messageRes));
        setCancelText(context.getString(R.string.cjjsw_dialog_cancel));
        setConfirmText(context.getString(R.string.cjjsw_dialog_go_setting));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent has to create the views first; these listeners then replace the ones it
        // attached to the same buttons.
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_cancel).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.btn_confirm).setOnClickListener(new PermissionClickListener(this, 1));
    }
}
