/*
 * Exposes the live-setting dialog's root LinearLayout and its two TvRecyclerViews as final fields.
 * inflate builds the views from the layout resource and delegates to bind, which can also wrap an
 * existing tree. bind resolves both lists by id and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding always holds both views.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class LiveSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TvRecyclerView settingGroupView;

  @NonNull
  public final TvRecyclerView settingItemView;

  public LiveSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TvRecyclerView settingGroupView, @NonNull TvRecyclerView settingItemView) {
    this.rootView = rootView;
    this.settingGroupView = settingGroupView;
    this.settingItemView = settingItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. So
    // attachToParent true requires a non-null parent, or the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If the group view is missing, the break leaves id on
    // mSettingGroupView and the item view is never searched; otherwise id moves on to
    // mSettingItemView.
    missingId: {
      id = R.id.mSettingGroupView;
      TvRecyclerView settingGroupView = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupView == null) {
        break missingId;
      }

      id = R.id.mSettingItemView;
      TvRecyclerView settingItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingItemView == null) {
        break missingId;
      }

      // Both lists must resolve before the root is cast to LinearLayout, and a root of another
      // type throws ClassCastException here.
      return new LiveSettingDialogBinding((LinearLayout) rootView, settingGroupView,
          settingItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
