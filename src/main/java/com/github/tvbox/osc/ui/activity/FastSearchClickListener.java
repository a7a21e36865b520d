/*
 * One click handler serves several controls of the fast-search screen, and the type fixed at
 * construction picks the action: 0 clears the saved search history and posts an ActivityRunnable
 * to the activity after 300 ms, 1 shows the source-selection dialog, 2 closes the screen, and any
 * other value searches for the text in the search field. The dialog is built once and cached on
 * the activity, so later clicks reuse it.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.dialog.SourceCheckDialog;
import com.orhanobut.hawk.Hawk;

import movie.binding.FastSearchBinding;
import config.ApiConfig;
import listener.DismissCallback;
import runnable.ActivityRunnable;

import java.util.ArrayList;
import java.util.Iterator;

public final class FastSearchClickListener implements View.OnClickListener {

    public final FastSearchActivity activity;
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 falls through to the search
     * branch.
     */
    public final int type;

    public FastSearchClickListener(FastSearchActivity fastSearchActivity, int type) {
        this.type = type;
        this.activity = fastSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FastSearchActivity fastSearchActivity = this.activity;
        switch (this.type) {
            case 0:
                // The stored history is overwritten with an empty list; the key itself is not
                // removed.
                Hawk.put("history_search", new ArrayList());
                view.postDelayed(new ActivityRunnable(fastSearchActivity, 18), 300L);
                return;
            case 1:
                // The dialog is built only on the first click, from the searchable sources at that
                // moment, so a later change to the source list does not reach the cached dialog.
                if (fastSearchActivity.sourceDialog == null) {
                    ArrayList<SourceBean> sourceBeans = ApiConfig.get().getSourceList();
                    ArrayList arrayList = new ArrayList();
                    Iterator<SourceBean> iterator = sourceBeans.iterator();
                    while (iterator.hasNext()) {
                        SourceBean next = iterator.next();
                        if (next.isSearchable()) {
                            arrayList.add(next);
                        }
                    }
                    // checkedSources is a static field of FastSearchActivity, so it is shared by
                    // every instance and passed along with the filtered list.
                    fastSearchActivity.sourceDialog = new SourceCheckDialog(fastSearchActivity, arrayList, FastSearchActivity.checkedSources);
                }
                // The dismiss listener is set again before every show, replacing the earlier one.
                fastSearchActivity.sourceDialog.setOnDismissListener(new DismissCallback(1));
                fastSearchActivity.sourceDialog.show();
                return;
            case 2:
                fastSearchActivity.finish();
                return;
            default:
                fastSearchActivity.search(((FastSearchBinding) fastSearchActivity.binding).etSearch.getText().toString());
                return;
        }
    }
}
