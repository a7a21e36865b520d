/*
 * Ties the saved sites layout to typed fields. inflate builds the tree and passes its root to
 * bind, which looks up the required children by id and throws, naming the first one it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for activity_web_collect, the saved sites page (AlvoTroActivity). The grid of sites
 * is one view under two names: webList (AlvoTroActivity) and collectList (DispatchLambda).
 */
public final class AlvoTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCollectBtn;

  /**
   * Filled from the webList lookup in bind, not from an id of its own, so adapter or layout
   * changes made through it show on webList too.
   */
  @NonNull
  public final RecyclerView collectList;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView webList;


  public AlvoTroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addCollectBtn, @NonNull RecyclerView collectList, @NonNull TextView editLabel, @NonNull TextView emptyView, @NonNull ImageView goBack, @NonNull RecyclerView webList) {
    this.rootView = rootView;
    this.addCollectBtn = addCollectBtn;
    this.collectList = collectList;
    this.editLabel = editLabel;
    this.emptyView = emptyView;
    this.goBack = goBack;
    this.webList = webList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvoTroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlvoTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, after inflating with attach
    // off.
    View root = inflater.inflate(R.layout.activity_web_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlvoTroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order addCollectBtn, editLabel, emptyView, goBack, webList; id holds the
    // current one, so the exception message names the first absent view.
    missingId: {
      id = R.id.addCollectBtn;
      ImageView addCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCollectBtn == null) {
        break missingId;
      }

      id = R.id.editLabel;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.webList;
      RecyclerView webList = ViewBindings.findChildViewById(rootView, id);
      if (webList == null) {
        break missingId;
      }
      // webList is passed for both the collectList and webList slots, and the root is cast to
      // ConstraintLayout, so bind needs a root of that type.
      return new AlvoTroBinding((ConstraintLayout) rootView, addCollectBtn, webList, editLabel, emptyView, goBack, webList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
