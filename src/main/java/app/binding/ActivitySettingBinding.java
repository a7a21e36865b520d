/*
 * Ties the settings screen's layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id and throws if one is absent, so a built
 * binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for activity_setting (SettingActivity): back and the two rows SettingClickListener
 * handles (types 0, 1 and 2: back, common settings, about us).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsTab;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commonSettingsTab;


  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUsTab, @NonNull ImageView back, @NonNull TextView commonSettingsTab) {
    this.rootView = rootView;
    this.aboutUsTab = aboutUsTab;
    this.back = back;
    this.commonSettingsTab = commonSettingsTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view, checked in
    // the order aboutUsTab, back, commonSettingsTab.
    missingId: {
      id = R.id.aboutUsTab;
      TextView aboutUsTab = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTab == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commonSettingsTab;
      TextView commonSettingsTab = ViewBindings.findChildViewById(rootView, id);
      if (commonSettingsTab == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so bind needs the root of activity_setting or
      // another view of that type.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutUsTab, back, commonSettingsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
