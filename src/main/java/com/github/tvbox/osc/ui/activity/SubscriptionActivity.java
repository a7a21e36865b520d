package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Subscription;
import com.github.tvbox.osc.ui.dialog.SubsTipDialog;
import com.github.tvbox.osc.ui.dialog.SubsciptionDialog;
import com.orhanobut.hawk.Hawk;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuickAdapter;
import chooser.FileChooserDialog;
import movie.binding.SubscriptionActivityBinding;

/**
 * The movie sources' subscriptions (Hawk "subscriptions"): the list, the one in use ticked (a tap
 * puts that one in use); the title bar's "添加" adds one (SubsciptionDialog), the tip icon explains.
 */
public class SubscriptionActivity extends BaseActivity {
    /**
     * Request code that ties the all-files access screen's result back to onActivityResult;
     * results with other codes are passed over.
     */
    private static final int REQUEST_FILE_ACCESS = 1101;
    public SubscriptionActivityBinding binding;
    public List<Subscription> subscriptions;
    public SubsciptionDialog dialog;
    private final Rows rows = new Rows();
    /** The dialog's "use it now" choice while the all-files access is asked for. */
    private boolean pendingChecked;

    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter and save() both work on this same list, so changes to it are what get shown
        // and stored.
        subscriptions = Hawk.get("subscriptions", new ArrayList<>());
        rows.data = subscriptions;
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(rows);
        binding.titleBar.setRightTitle("添加");
        binding.titleBar.getRightView().setOnClickListener(v -> {
            // A new dialog on each tap. add() and selectFile() read this field, so it always
            // refers to the dialog opened last.
            dialog = new SubsciptionDialog(this);
            dialog.listener = new SubsciptionDialog.Listener();
            dialog.listener.activity = this;
            dialog.show();
        });
        binding.ivUseTip.setOnClickListener(v -> new SubsTipDialog(this).show());
    }

    /** Adds a subscription (named after its address when no name is given), closing the dialog; a checked one goes in use. */
    public void add(String name, String url, boolean checked) {
        // Unticks every subscription first, so a checked add leaves only the new one in use.
        if (checked) for (Subscription subscription : subscriptions) subscription.checked = false;
        // An empty name falls back to the address. For example, name "" with url "a.json" is
        // listed as "a.json".
        subscriptions.add(new Subscription(name.isEmpty() ? url : name, url, checked));
        save();
        if (dialog != null) dialog.dismiss();
    }

    private void use(int position) {
        // Ticks exactly the given position and unticks the rest. A position of -1 (a row no longer
        // bound) unticks all of them.
        for (int i = 0; i < subscriptions.size(); i++) subscriptions.get(i).checked = i == position;
        save();
    }

    /**
     * Stores the whole list and redraws every row; every change goes through here.
     */
    private void save() {
        Hawk.put("subscriptions", subscriptions);
        rows.notifyDataSetChanged();
    }

    /** Asks for the all-files access; once given, the file is picked with the same choice. */
    public static void requestOpFilePermission(SubscriptionActivity activity, boolean useLocal) {
        // Kept on the activity because the choice has to survive the trip to the settings screen
        // and return in onActivityResult.
        activity.pendingChecked = useLocal;
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_FILE_ACCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the file picker only if the access was granted; if it was refused, nothing is
        // added.
        if (requestCode == REQUEST_FILE_ACCESS && Environment.isExternalStorageManager()) selectFile(this, pendingChecked);
    }

    /** Picks a configuration file (json, txt) from the storage; it becomes a subscription, in use when useLocal. */
    public static void selectFile(SubscriptionActivity activity, boolean useLocal) {
        FileChooserDialog chooser = new FileChooserDialog(activity, R.style.FileChooser);
        chooser.withFilter("json", "txt");
        chooser.withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath());
        chooser.chosenListener = (path, file) -> {
            // Uses the name typed in the open dialog, trimmed. If it is empty or no dialog exists,
            // the file's own name is used, e.g. "list.txt".
            String name = activity.dialog == null ? "" : activity.dialog.binding.nameEdit.getText().toString().trim();
            activity.add(name.isEmpty() ? file.getName() : name, path, useLocal);
        };
        chooser.build();
        chooser.show();
    }

    /** A subscription: its name and address, ticked when in use. */
    class Rows extends QuickAdapter<Subscription> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setTextColor(getColor(R.color.browser_t1));
            row.setPadding(36, 24, 36, 24);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            // The position is read at tap time rather than bind time, so a row that has moved
            // still picks the right subscription.
            row.setOnClickListener(v -> use(holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Subscription subscription = data.get(position);
            ((TextView) holder.itemView).setText((subscription.checked ? "✓ " : "") + subscription.name + "\n" + subscription.url);
        }
    }
}
