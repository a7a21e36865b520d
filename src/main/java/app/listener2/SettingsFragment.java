/*
 * The fragment builds a single tappable text row in code. A tap opens an XPopup ConfirmPopupView
 * whose dark theme follows UiSettings. Confirming goes to ListenerDispatcher kind 0, which
 * receives this fragment and the tapped row.
 */
package app.listener2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.tools.UiSettings;

/**
 * The movie module's settings on the "my" page: clearing the cache, after a confirmation
 * (ListenerDispatcher's onConfirm).
 */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView clearCache = new TextView(requireContext());
        clearCache.setText("清空缓存");
        clearCache.setTextColor(requireContext().getColor(com.talreto.movie_sdk.R.color.browser_t1));
        // 12 dp becomes pixels and is truncated to an int: density 2.75 gives 33 px, and density
        // 1.5 gives 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        clearCache.setPadding(padding, padding, padding, padding);
        clearCache.setOnClickListener(this::confirmClearCache);
        root.addView(clearCache);
        return root;
    }

    private void confirmClearCache(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDarkTheme = UiSettings.isDarkTheme();
        ConfirmPopupView popup = new ConfirmPopupView(requireContext(), 0);
        popup.setTitleContent("提示", "确定清空缓存?", null);
        // No cancel listener is passed, so cancelling runs nothing from this class.
        popup.setListener(new ListenerDispatcher(0, this, view), null);
        // popupInfo is assigned before show so that the theme flag is in place when the popup
        // appears.
        popup.popupInfo = popupInfo;
        popup.show();
    }
}
