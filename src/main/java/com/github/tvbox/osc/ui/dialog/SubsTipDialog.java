/*
 * Inflates its layout in the constructor, so the content and the button's listener exist before
 * the dialog is first shown; ClickDispatcher handles the tap.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.listener.ClickDispatcher;
import movie.binding.SubsTipDialogBinding;

/**
 * The subscription tip; its button closes it.
 */
public class SubsTipDialog extends BaseDialog {
    public SubsTipDialog(Context context) {
        super(context);
        SubsTipDialogBinding binding = SubsTipDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btnCancel.setOnClickListener(new ClickDispatcher(this, 27));
    }
}
