package app.listener2;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The movie home's live TV entry; hostContext is the activity it opens the live screen from.
 */
public class LiveEntryFragment extends Fragment {
    public Context hostContext;
}
