/*
 * Builds the "my" page from its inflated binding. Each row gets a click listener that starts an
 * activity or shows a dialog. The subscription row goes through a ClickDispatcher, which is fed a
 * holder that carries the plug-in dialog and an activity starter. A SettingsFragment is placed in
 * the settings container below the rows.
 */
package homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.VideoListActivity;
import com.github.tvbox.osc.ui.dialog.BackupDialog;
import com.github.tvbox.osc.ui.dialog.LiveApiDialog;
import com.github.tvbox.osc.ui.dialog.XWalkDownloadDialog;

import app.binder.ItemBinder;
import app.holder.ClickHolder;
import app.listener.ClickDispatcher;
import app.listener2.ActivityStarter;
import app.listener2.SettingsFragment;
import movie.binding.MyFragmentBinding;

/**
 * The movie module's "my" page: favourites, watch history, the local videos, the live source address,
 * the web engine plug-in, the backup of the movie data, the subscriptions (ClickDispatcher's fallback:
 * it hides the plug-in dialog and opens SubscriptionActivity) and the settings (SettingsFragment, below
 * the rows).
 */
public class MyFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyFragmentBinding binding = MyFragmentBinding.inflate(inflater, container, false);
        // getContext() is read when the row is tapped, not when the view is built.
        binding.favorite.setOnClickListener(v -> startActivity(new Intent(getContext(), CollectActivity.class)));
        binding.history.setOnClickListener(v -> startActivity(new Intent(getContext(), HistoryActivity.class)));
        binding.local.setOnClickListener(v -> startActivity(new Intent(getContext(), VideoListActivity.class)));
        binding.live.setOnClickListener(v -> new LiveApiDialog(requireContext()).show());
        // A single dialog instance is made per view creation, so the setting row and the
        // subscription dispatcher both refer to the same dialog.
        XWalkDownloadDialog xWalkDialog = new XWalkDownloadDialog(requireContext());
        // The setting row opens the web engine plug-in dialog, not a settings screen.
        binding.setting.setOnClickListener(v -> xWalkDialog.show());
        // The backup row is found through the root view by its id rather than through a binding
        // field.
        binding.getRoot().findViewById(com.talreto.movie_sdk.R.id.tvBackup).setOnClickListener(v -> new BackupDialog(requireContext()).show());
        ActivityStarter starter = new ActivityStarter();
        starter.context = requireContext();
        ItemBinder binder = new ItemBinder();
        // The pair gives the dispatcher both the dialog it hides and the starter, which already
        // holds the context it starts the activity with.
        binder.pair = new kotlin.Pair<>(xWalkDialog, starter);
        ClickHolder holder = new ClickHolder();
        holder.owner = binder;
        binding.subscription.setOnClickListener(new ClickDispatcher(holder, 29));
        // The child fragment manager ties the settings fragment to this fragment's lifecycle.
        // Replace puts it in the container in place of whatever is there, so a second onCreateView
        // does not stack another copy.
        getChildFragmentManager().beginTransaction().replace(com.talreto.movie_sdk.R.id.settingsContainer, new SettingsFragment()).commit();
        return binding.getRoot();
    }
}
