/*
 * Binds the home screen layout to typed, final view fields so callers avoid repeated id lookups.
 * Both inflate overloads inflate movie_fragment_home and pass the root to bind. bind looks up each
 * required child by id, casts the root to LinearLayout and builds the binding through the
 * constructor. A missing child stops binding with a NullPointerException that names its resource
 * id, so a returned binding always holds non-null views.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.talreto.movie_sdk.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns this same object, so callers attach or display
   * this view rather than any child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView search;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView name;

  public HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView collect, @NonNull ImageView history, @NonNull ViewPager viewPager,
      @NonNull LinearLayout nameContainer, @NonNull TextView search,
      @NonNull DslTabLayout tabLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.collect = collect;
    this.history = history;
    this.viewPager = viewPager;
    this.nameContainer = nameContainer;
    this.search = search;
    this.tabLayout = tabLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root element's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching inside
    // inflate would make it return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.movie_fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload always passes
      // false, so it never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of the labeled block with id still holding the failed id.
    // Falling through to the return means every lookup found its view.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // topLayout must exist for bind to succeed, but it is only checked and is not passed to the
      // constructor, so the binding has no field for it.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException here, not the NullPointerException below.
      return new HomeFragmentBinding((LinearLayout) rootView, contentLayout, collect, history,
          viewPager, nameContainer, search, tabLayout, name);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvName produces a
    // message ending in id/tvName after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
