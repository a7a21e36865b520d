package app.listener2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talreto.movie_sdk.R;

import app.listener.ClickDispatcher;

/**
 * The movie mode's "Live" page: its button opens the live screen (ClickDispatcher 4) from
 * hostContext, the activity the page is shown in.
 */
public class LiveEntryFragment extends Fragment {
    public Context hostContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the click handler has a context. It stays null until the view is created.
        hostContext = requireContext();
        View view = inflater.inflate(R.layout.movie_fragment_live_entry, container, false);
        // The fragment itself is the dispatcher's target, and kind 4 opens the live screen.
        view.findViewById(R.id.btn_live).setOnClickListener(new ClickDispatcher(this, 4));
        return view;
    }
}
