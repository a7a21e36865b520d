/*
 * Gives typed access to the main screen's view tree: a bottom bar with add-tab, back and
 * screen-switch icons; normal and private tab lists with their type switch; an empty state; a
 * delete area; a toast layout; and the overlay card made of the fakeTab and fakeWeb views. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up each
 * required child in order, uses the root itself as rootLayout, and either builds the binding or
 * throws a NullPointerException naming the first missing child. The cover and tab-list getters
 * return the very views held in the public fields, so either access path reaches the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class MainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTab;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView convertScreen;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView deleteTip;

  @NonNull
  public final ImageView emptyIc;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTip;

  /**
   * fakeBg and fakeTitleBg are plain View fields, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View fakeBg;

  @NonNull
  public final ImageView fakeTabClose;

  @NonNull
  public final ConstraintLayout fakeTabContent;

  @NonNull
  public final ImageView fakeTabIcon;

  @NonNull
  public final TextView fakeTabName;

  @NonNull
  public final View fakeTitleBg;

  @NonNull
  public final ImageView fakeWebBitmap;

  @NonNull
  public final ImageView goBack;

  // The root view itself, held a second time.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView normal;

  @NonNull
  public final TextView privacy;

  /**
   * Both tab lists are separate RecyclerViews. Whichever one a caller changes, the other is
   * unaffected.
   */
  @NonNull
  public final RecyclerView privacyTabRecycler;

  @NonNull
  public final FrameLayout tabListContent;

  @NonNull
  public final RecyclerView tabListRecycler;

  @NonNull
  public final LinearLayout tabTypeLl;

  @NonNull
  public final LinearLayout toastLayout;

  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addTab,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView convertScreen,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout deleteLl, @NonNull TextView deleteTip,
      @NonNull ImageView emptyIc, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTip,
      @NonNull View fakeBg, @NonNull ImageView fakeTabClose,
      @NonNull ConstraintLayout fakeTabContent, @NonNull ImageView fakeTabIcon,
      @NonNull TextView fakeTabName, @NonNull View fakeTitleBg, @NonNull ImageView fakeWebBitmap,
      @NonNull ImageView goBack, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout mainContent, @NonNull TextView normal,
      @NonNull TextView privacy, @NonNull RecyclerView privacyTabRecycler,
      @NonNull FrameLayout tabListContent, @NonNull RecyclerView tabListRecycler,
      @NonNull LinearLayout tabTypeLl, @NonNull LinearLayout toastLayout) {
    this.rootView = rootView;
    this.addTab = addTab;
    this.bottomLayout = bottomLayout;
    this.convertScreen = convertScreen;
    this.deleteIcon = deleteIcon;
    this.deleteLl = deleteLl;
    this.deleteTip = deleteTip;
    this.emptyIc = emptyIc;
    this.emptyLayout = emptyLayout;
    this.emptyTip = emptyTip;
    this.fakeBg = fakeBg;
    this.fakeTabClose = fakeTabClose;
    this.fakeTabContent = fakeTabContent;
    this.fakeTabIcon = fakeTabIcon;
    this.fakeTabName = fakeTabName;
    this.fakeTitleBg = fakeTitleBg;
    this.fakeWebBitmap = fakeWebBitmap;
    this.goBack = goBack;
    this.rootLayout = rootLayout;
    this.mainContent = mainContent;
    this.normal = normal;
    this.privacy = privacy;
    this.privacyTabRecycler = privacyTabRecycler;
    this.tabListContent = tabListContent;
    this.tabListRecycler = tabListRecycler;
    this.tabTypeLl = tabTypeLl;
    this.toastLayout = toastLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so this always binds the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // The same views under the names the page's layout listener (GlobalLayoutTabScroller) reads:
  // the card shown while a tab switches, its snapshot, and the two tab lists.
  @NonNull
  public ConstraintLayout getCoverLayout() {
    return fakeTabContent;
  }

  /**
   * Returns the fakeWebBitmap field itself, so changes made through this getter show on that
   * field's view.
   */
  @NonNull
  public ImageView getCoverImage() {
    return fakeWebBitmap;
  }

  /**
   * Same object as tabListRecycler.
   */
  @NonNull
  public RecyclerView getTabsRecyclerView() {
    return tabListRecycler;
  }

  /**
   * Same object as privacyTabRecycler.
   */
  @NonNull
  public RecyclerView getPrivacyTabsRecyclerView() {
    return privacyTabRecycler;
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks out of this labeled block with id still on that resource. For
    // example, if deleteTip is missing, addTab through deleteLl were found, id is R.id.deleteTip,
    // and the message names deleteTip.
    missingId: {
      id = R.id.addTab;
      ImageView addTab = ViewBindings.findChildViewById(rootView, id);
      if (addTab == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.convertScreen;
      ImageView convertScreen = ViewBindings.findChildViewById(rootView, id);
      if (convertScreen == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.deleteTip;
      TextView deleteTip = ViewBindings.findChildViewById(rootView, id);
      if (deleteTip == null) {
        break missingId;
      }

      id = R.id.emptyIc;
      ImageView emptyIc = ViewBindings.findChildViewById(rootView, id);
      if (emptyIc == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.fakeBg;
      View fakeBg = ViewBindings.findChildViewById(rootView, id);
      if (fakeBg == null) {
        break missingId;
      }

      id = R.id.fakeTabClose;
      ImageView fakeTabClose = ViewBindings.findChildViewById(rootView, id);
      if (fakeTabClose == null) {
        break missingId;
      }

      id = R.id.fakeTabContent;
      ConstraintLayout fakeTabContent = ViewBindings.findChildViewById(rootView, id);
      if (fakeTabContent == null) {
        break missingId;
      }

      id = R.id.fakeTabIcon;
      ImageView fakeTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fakeTabIcon == null) {
        break missingId;
      }

      id = R.id.fakeTabName;
      TextView fakeTabName = ViewBindings.findChildViewById(rootView, id);
      if (fakeTabName == null) {
        break missingId;
      }

      id = R.id.fakeTitleBg;
      View fakeTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBg == null) {
        break missingId;
      }

      id = R.id.fakeWebBitmap;
      ImageView fakeWebBitmap = ViewBindings.findChildViewById(rootView, id);
      if (fakeWebBitmap == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      // The root is cast, not looked up. If it is not a ConstraintLayout, ClassCastException is
      // thrown here, after the seventeen lookups from addTab to goBack succeeded and before
      // mainContent is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyTabRecycler;
      RecyclerView privacyTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privacyTabRecycler == null) {
        break missingId;
      }

      id = R.id.tabListContent;
      FrameLayout tabListContent = ViewBindings.findChildViewById(rootView, id);
      if (tabListContent == null) {
        break missingId;
      }

      id = R.id.tabListRecycler;
      RecyclerView tabListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabListRecycler == null) {
        break missingId;
      }

      id = R.id.tabTypeLl;
      LinearLayout tabTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (tabTypeLl == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The layout id is toastLy while the field is toastLayout, so a missing-view message here
      // names toastLy.
      id = R.id.toastLy;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot and the
      // rootLayout field return one object.
      return new MainBinding(rootLayout, addTab, bottomLayout, convertScreen,
          deleteIcon, deleteLl, deleteTip, emptyIc, emptyLayout, emptyTip, fakeBg, fakeTabClose,
          fakeTabContent, fakeTabIcon, fakeTabName, fakeTitleBg, fakeWebBitmap, goBack, rootLayout,
          mainContent, normal, privacy, privacyTabRecycler, tabListContent, tabListRecycler,
          tabTypeLl, toastLayout);
    }
    // getResourceName gives a package:type/entry name for the message in place of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
