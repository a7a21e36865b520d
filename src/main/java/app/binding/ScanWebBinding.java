/*
 * Ties the site directory layout to typed fields. inflate builds the tree and passes its root to
 * bind, which finds seven required children by id and throws, naming the first absent one, before
 * any binding is made. Calling bind directly wraps a view tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for activity_scan_web, the site directory (WebScanActivity, RecommendFragment): the
 * search box with its clear button, the category tabs, the sites of the selected category, the
 * search results and their empty tip.
 */
public final class ScanWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final RecyclerView searchItemList;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final RecyclerView webList;

  /**
   * An EditText, so the search box's text is read and set through this field.
   */
  @NonNull
  public final EditText webSearch;


  public ScanWebBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyLayout, @NonNull ImageView goBack, @NonNull ImageView searchClose, @NonNull RecyclerView searchItemList, @NonNull RecyclerView tabList, @NonNull RecyclerView webList, @NonNull EditText webSearch) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.goBack = goBack;
    this.searchClose = searchClose;
    this.searchItemList = searchItemList;
    this.tabList = tabList;
    this.webList = webList;
    this.webSearch = webSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach off; the root joins parent afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyLayout, goBack, searchClose, searchItemList, tabList, webList, webSearch;
    // id keeps the current one, so the exception names the first view not found.
    missingId: {
      id = R.id.emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.searchClose;
      ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.searchItemList;
      RecyclerView searchItemList = ViewBindings.findChildViewById(rootView, id);
      if (searchItemList == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.webList;
      RecyclerView webList = ViewBindings.findChildViewById(rootView, id);
      if (webList == null) {
        break missingId;
      }

      id = R.id.webSearch;
      EditText webSearch = ViewBindings.findChildViewById(rootView, id);
      if (webSearch == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so bind needs the root of activity_scan_web or
      // another ConstraintLayout; the three RecyclerViews are separate views, each found by its
      // own id.
      return new ScanWebBinding((ConstraintLayout) rootView, emptyLayout, goBack, searchClose, searchItemList, tabList, webList, webSearch);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
