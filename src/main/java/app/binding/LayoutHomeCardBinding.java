/*
 * Ties a home card's layout to typed fields. Only the three-argument inflate exists, so a caller
 * always names the parent and whether to attach. inflate passes the root to bind, which finds each
 * required child by id and throws on the first absent one.
 */
package app.binding;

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

import com.qualenor.browser.R;

/**
 * View binding for layout_home_card (the home page's cards, ui.home.BaseCard): the title row with
 * its "more" button, the pager of item pages and the three page dots.
 */
public final class LayoutHomeCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three dots are plain Views, found by index01, index02 and index03 in that order.
   */
  @NonNull
  public final View index01;

  @NonNull
  public final View index02;

  @NonNull
  public final View index03;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView title;

  /**
   * A support-library ViewPager, not ViewPager2, so it takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  public LayoutHomeCardBinding(@NonNull LinearLayout rootView, @NonNull View index01, @NonNull View index02,
      @NonNull View index03, @NonNull ImageView more, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.index01 = index01;
    this.index02 = index02;
    this.index03 = index03;
    this.more = more;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the root joins parent afterwards only when attachToParent is
    // true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run index01, index02, index03, more, title, viewPager; id tracks the current one, so
    // the exception names the first view not found.
    missingId: {
      id = R.id.index01;
      View index01 = ViewBindings.findChildViewById(rootView, id);
      if (index01 == null) {
        break missingId;
      }
      id = R.id.index02;
      View index02 = ViewBindings.findChildViewById(rootView, id);
      if (index02 == null) {
        break missingId;
      }
      id = R.id.index03;
      View index03 = ViewBindings.findChildViewById(rootView, id);
      if (index03 == null) {
        break missingId;
      }
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind needs the root of layout_home_card or another
      // LinearLayout.
      return new LayoutHomeCardBinding((LinearLayout) rootView, index01, index02, index03, more, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
