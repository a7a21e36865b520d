package app.listener2;

import androidx.fragment.app.Fragment;

/**
 * The movie module's settings page (its clear-cache confirmation is ListenerDispatcher's onConfirm).
 */
public class SettingsFragment extends Fragment {
}
