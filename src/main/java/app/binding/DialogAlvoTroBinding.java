/*
 * Wraps the dialog_web_collect layout, whose root is itself a RecyclerView, so root and
 * collectList hold the same object. inflate builds the view tree and hands it to bind, which casts
 * the root and fills both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualenor.browser.R;

/**
 * View binding for the dialog_web_collect layout.
 */
public final class DialogAlvoTroBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;
    @NonNull
    public final RecyclerView collectList;

    public DialogAlvoTroBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView collectList) {
        this.root = rootView;
        this.collectList = collectList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogAlvoTroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlvoTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_collect, parent, false);
        // attachToParent true needs a non-null parent; the inflater is always told not to attach,
        // so the view is added here at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlvoTroBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the list
        RecyclerView view = (RecyclerView) rootView;
        // Passing the one view twice keeps getRoot and collectList pointing at a single list.
        return new DialogAlvoTroBinding(view, view);
    }
}
