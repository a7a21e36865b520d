/*
 * Sets the web view fragment's bookmark button image. Mode 0 shows ic_bookmark_add, and any other
 * mode shows ic_bookmark_no.
 */
package com.qualenor.browser.ui;

import android.widget.ImageView;

import app.binding.FragmentWebviewBinding;

import com.qualenor.browser.R;

public final class BookmarkIconUpdater implements Runnable {
    public final int mode;
    public final WebViewFragment fragment;

    public BookmarkIconUpdater(WebViewFragment webViewFragment, int i) {
        this.mode = i;
        this.fragment = webViewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageView imageView;
        ImageView imageView2;
        switch (mode) {
            case 0:
                FragmentWebviewBinding fragmentWebviewBinding2 = (FragmentWebviewBinding) this.fragment.getBinding();
                // Returns without effect when the binding or its addBookMark view is null, so
                // running this with no bound view does nothing.
                if (fragmentWebviewBinding2 == null || (imageView = fragmentWebviewBinding2.addBookMark) == null) {
                    return;
                }
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                imageView.setImageDrawable(this.fragment.requireContext().getDrawable(R.drawable.ic_bookmark_add));
                return;
            default:
                FragmentWebviewBinding fragmentWebviewBinding3 = (FragmentWebviewBinding) this.fragment.getBinding();
                if (fragmentWebviewBinding3 == null || (imageView2 = fragmentWebviewBinding3.addBookMark) == null) {
                    return;
                }
                // Same null guard as mode 0; only the drawable differs.
                imageView2.setImageDrawable(this.fragment.requireContext().getDrawable(R.drawable.ic_bookmark_no));
                return;
        }
    }
}
