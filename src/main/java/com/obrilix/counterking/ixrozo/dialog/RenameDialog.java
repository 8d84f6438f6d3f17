/*
 * Unlike ConfirmCancelDialog, the binding exists from construction, so each setter writes both its
 * field and the view at once, and no refresh step is needed. onCreate only installs the layout and
 * hands the dialog, with an index, to the click and show listeners. The callbacks are only stored
 * here.
 */
package com.obrilix.counterking.ixrozo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.obrilix.counterking.databinding.CjjswDialogRenameBinding;

import app.dialogs.DialogShowListener;
import app.dialogs.RenameClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a new name. Confirm with an empty name keeps the dialog open with a hint; otherwise
 * the dialog closes and onConfirm reads the name through modifyName().
 */
public class RenameDialog extends android.app.Dialog {
    public final String logTag = "RenameDialog";
    @NonNull
    public final CjjswDialogRenameBinding binding;
    private CharSequence title = "";
    private CharSequence confirmText = "";
    private CharSequence cancelText = "";
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;

    public RenameDialog(@NonNull Context context) {
        super(context);
        // Inflated here rather than in onCreate, so setCurrentName and the text setters work
        // before the dialog is shown.
        binding = CjjswDialogRenameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.btnCancel.setOnClickListener(new RenameClickListener(this, 0));
        binding.btnConfirm.setOnClickListener(new RenameClickListener(this, 1));
        binding.ivClear.setOnClickListener(new RenameClickListener(this, 2));
        // The same show listener class as EditWatermarkDialog uses, told apart by its index.
        setOnShowListener(new DialogShowListener(this, 1));
    }

    /** The name entered. */
    public String modifyName() { return binding.etName.getText() == null ? "" : binding.etName.getText().toString(); }

    /**
     * An alias of modifyName, so an empty field reads as an empty string, never null.
     */
    public String getCurrentName() { return modifyName(); }
    /**
     * A null name leaves the field empty, because TextView treats null text as empty.
     */
    public void setCurrentName(String name) { binding.etName.setText(name); }

    public CharSequence getTitle() { return title; }
    /**
     * Overrides Dialog.setTitle to fill the layout's title view instead of the window title, which
     * the no-title feature hides.
     */
    @Override public void setTitle(CharSequence title) { this.title = title; binding.tvTitle.setText(title); }
    public CharSequence getTitleText() { return title; }
    public void setTitleText(CharSequence title) { setTitle(title); }
    public CharSequence getConfirmText() { return confirmText; }
    public void setConfirmText(CharSequence text) { confirmText = text; binding.btnConfirm.setText(text); }
    public CharSequence getCancelText() { return cancelText; }
    public void setCancelText(CharSequence text) { cancelText = text; binding.btnCancel.setText(text); }

    /**
     * onCancel and onConfirm each have two setter names over the same field, so the last setter
     * called wins.
     */
    public Function0<Unit> getOnCancel() { return onCancel; }
    public void setOnCancel(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getOnConfirm() { return onConfirm; }
    public void setOnConfirm(Function0<Unit> action) { onConfirm = action; }
    public Function0<Unit> getCancelClick() { return onCancel; }
    public void setCancelClick(Function0<Unit> action) { onCancel = action; }
    public Function0<Unit> getConfirmClick() { return onConfirm; }
    public void setConfirmClick(Function0<Unit> action) { onConfirm = action; }
}
