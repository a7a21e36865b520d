package com.qualenor.browser.ui;

import androidx.lifecycle.MutableLiveData;

import app.model.FragmentMode;
import app.viewmodel.BaseViewModel;

import com.qualenor.browser.dialog.MenuDialog;

public final class SearchViewModel extends BaseViewModel {
    /**
     * Starts in the SearchMode/EditNoInput state, so observers see a value before any search
     * happens.
     */
    public final MutableLiveData<FragmentMode> searchMode = new MutableLiveData<>(new FragmentMode("SearchMode", "EditNoInput"));
    /**
     * Empty string means no query yet, never null.
     */
    public String searchQuery = "";
    public MenuDialog menuDialog;
    /** The tab grid's state (BrowserClickListener 5 passes its inverse to updateBrowserMode). */
    public final MutableLiveData<Boolean> tabBg = new MutableLiveData<>(false);

    /** The bundled home page is showing: the address bar is in home mode with the given text. */
    public final void showSearchView(String text) {
        searchMode.setValue(new FragmentMode("HomeMode", text));
    }

    /** Records a saved page (the page menu's save; callers run it on the IO dispatcher). */
    public final void insertOfflinePage(app.model.OfflineBean bean) {
        com.qualenor.browser.db.WebRoomDatabase.instance.offlineDao().insert(bean);
    }
}
