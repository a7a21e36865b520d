package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.tvbox.osc.ui.activity.SubscriptionActivity;

import app.callback.DispatchTask;
import app.listener.ClickDispatcher;
import app.widget.SubscriptionDialogViews;
import movie.binding.InputSubscriptionDialogBinding;

/**
 * Adds a subscription; listener.activity is the subscriptions screen. Confirm adds the typed name
 * and address, "Local file" picks a file instead (DispatchTask 18), the check box makes the new one
 * the one in use, cancel closes it (ClickDispatcher 28).
 */
public class SubsciptionDialog extends BaseDialog {
    public Listener listener;
    public InputSubscriptionDialogBinding binding;

    public SubsciptionDialog(Context context) {
        super(context);
    }

    public static class Listener {
        public Object activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InputSubscriptionDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Stretches the window to full width; its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the check box is handed to DispatchTask 18.
        SubscriptionDialogViews views = new SubscriptionDialogViews();
        views.checkBox = binding.checkBox;
        binding.localText.setOnClickListener(v -> new DispatchTask(18, this, views).run());
        binding.btnCancel.setOnClickListener(new ClickDispatcher(this, 28));
        // listener must be set, and listener.activity must be a SubscriptionActivity, before
        // confirm is pressed, or the cast fails.
        binding.btnConfirm.setOnClickListener(v -> {
            String url = binding.urlEdit.getText().toString().trim();
            // A blank address adds nothing and keeps the dialog open; a blank name still goes
            // through.
            if (url.isEmpty()) return;
            ((SubscriptionActivity) listener.activity).add(binding.nameEdit.getText().toString().trim(), url, binding.checkBox.isChecked());
        });
    }
}
