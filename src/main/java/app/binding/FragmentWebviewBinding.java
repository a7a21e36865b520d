/*
 * Inflates or wraps the web view fragment layout and gathers its controls into one object with 33
 * final fields, typed as image buttons, text and edit fields, layouts, a list and several views
 * from other libraries. inflate builds the view tree and passes it to bind. bind resolves each
 * required child by id in a fixed order and then constructs the binding in a single call, or
 * throws an exception naming the first id that did not resolve. All fields are set once in the
 * constructor, so the references never change for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.qualenor.browser.R;
import com.qualenor.browser.ui.view.WebProgress;
import com.qualenor.browser.utils.GestureFrameLayout;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * The layout's root; the same object is also exposed through the container field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBookMark;

  @NonNull
  public final ImageView backHome;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout bottomTitleLy;

  @NonNull
  public final ImageView changeSearch;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final EditText findWebEdit;

  @NonNull
  public final ConstraintLayout findWebLayout;

  @NonNull
  public final ImageView goBack;

  /**
   * container is not looked up as a child: bind assigns the root itself here, so container and
   * rootView always refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final ImageView pageCountIcon;

  @NonNull
  public final ConstraintLayout pageCountLy;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without failing the
   * implicit cast in bind.
   */
  @NonNull
  public final View popupBg;

  /**
   * WebProgress, GestureFrameLayout and ShadowLayout come from outside androidx. bind only
   * requires that the view with the matching id be an instance of the declared class.
   */
  @NonNull
  public final WebProgress progress;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final ImageView searchDown;

  @NonNull
  public final ConstraintLayout searchLy;

  @NonNull
  public final ImageView searchUp;

  @NonNull
  public final ImageView topClose;

  @NonNull
  public final ConstraintLayout topMenuLy;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final EditText topSearchEdit;

  @NonNull
  public final ImageView topSearchIcon;

  @NonNull
  public final RecyclerView topSearchList;

  @NonNull
  public final ShadowLayout topSearchListBg;

  @NonNull
  public final TextView topSearchText;

  @NonNull
  public final GestureFrameLayout webContent;

  @NonNull
  public final TextView webSearchCount;

  public FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBookMark,
      @NonNull ImageView backHome, @NonNull ImageView bottomIcon, @NonNull LinearLayout bottomLy,
      @NonNull TextView bottomText, @NonNull ConstraintLayout bottomTitleLy,
      @NonNull ImageView changeSearch, @NonNull ImageView closeSearch,
      @NonNull EditText findWebEdit, @NonNull ConstraintLayout findWebLayout,
      @NonNull ImageView goBack, @NonNull ConstraintLayout container, @NonNull ImageView menuBtn,
      @NonNull TextView pageCount, @NonNull ImageView pageCountIcon,
      @NonNull ConstraintLayout pageCountLy, @NonNull View popupBg,
      @NonNull WebProgress progress, @NonNull ImageView reload, @NonNull ImageView searchDown,
      @NonNull ConstraintLayout searchLy, @NonNull ImageView searchUp,
      @NonNull ImageView topClose, @NonNull ConstraintLayout topMenuLy,
      @NonNull TextView topSearch, @NonNull EditText topSearchEdit,
      @NonNull ImageView topSearchIcon, @NonNull RecyclerView topSearchList,
      @NonNull ShadowLayout topSearchListBg, @NonNull TextView topSearchText,
      @NonNull GestureFrameLayout webContent, @NonNull TextView webSearchCount) {
    this.rootView = rootView;
    this.addBookMark = addBookMark;
    this.backHome = backHome;
    this.bottomIcon = bottomIcon;
    this.bottomLy = bottomLy;
    this.bottomText = bottomText;
    this.bottomTitleLy = bottomTitleLy;
    this.changeSearch = changeSearch;
    this.closeSearch = closeSearch;
    this.findWebEdit = findWebEdit;
    this.findWebLayout = findWebLayout;
    this.goBack = goBack;
    this.container = container;
    this.menuBtn = menuBtn;
    this.pageCount = pageCount;
    this.pageCountIcon = pageCountIcon;
    this.pageCountLy = pageCountLy;
    this.popupBg = popupBg;
    this.progress = progress;
    this.reload = reload;
    this.searchDown = searchDown;
    this.searchLy = searchLy;
    this.searchUp = searchUp;
    this.topClose = topClose;
    this.topMenuLy = topMenuLy;
    this.topSearch = topSearch;
    this.topSearchEdit = topSearchEdit;
    this.topSearchIcon = topSearchIcon;
    this.topSearchList = topSearchList;
    this.topSearchListBg = topSearchListBg;
    this.topSearchText = topSearchText;
    this.webContent = webContent;
    this.webSearchCount = webSearchCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Otherwise inflate would return the parent, and
    // bind would look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id makes bind throw NullPointerException, so inflate fails
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A labeled block lets every failed lookup jump straight to the error path after it. The block
    // can never fall through to that path, because it ends in a return.
    missingId: {
      id = R.id.addBookMark;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException instead of reaching the null
      // check.
      ImageView addBookMark = ViewBindings.findChildViewById(rootView, id);
      if (addBookMark == null) {
        break missingId;
      }

      id = R.id.backHome;
      ImageView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The field bottomTitleLy is filled from the id bottomTitlLy. Renaming the layout id means
      // changing this R.id reference, not the field.
      id = R.id.bottomTitlLy;
      ConstraintLayout bottomTitleLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleLy == null) {
        break missingId;
      }

      id = R.id.changeSearch;
      ImageView changeSearch = ViewBindings.findChildViewById(rootView, id);
      if (changeSearch == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.findWebEdit;
      EditText findWebEdit = ViewBindings.findChildViewById(rootView, id);
      if (findWebEdit == null) {
        break missingId;
      }

      id = R.id.findWebLayout;
      ConstraintLayout findWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (findWebLayout == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      // No lookup and no update to id happen here. The cast reuses rootView and cannot break the
      // block, so id still holds goBack's id until menuBtn is tried.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.pageCount;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.pageCountIcon;
      ImageView pageCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageCountIcon == null) {
        break missingId;
      }

      id = R.id.pageCountLy;
      ConstraintLayout pageCountLy = ViewBindings.findChildViewById(rootView, id);
      if (pageCountLy == null) {
        break missingId;
      }

      id = R.id.popupBg;
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // The custom view class must match what the layout declares for this id, or the assignment
      // cast fails before the null check.
      id = R.id.progress;
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.saftyIcon;
      ImageView saftyIcon = ViewBindings.findChildViewById(rootView, id);
      if (saftyIcon == null) {
        break missingId;
      }

      id = R.id.searchDown;
      ImageView searchDown = ViewBindings.findChildViewById(rootView, id);
      if (searchDown == null) {
        break missingId;
      }

      id = R.id.searchLy;
      ConstraintLayout searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.searchUp;
      ImageView searchUp = ViewBindings.findChildViewById(rootView, id);
      if (searchUp == null) {
        break missingId;
      }

      id = R.id.topClose;
      ImageView topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
        break missingId;
      }

      id = R.id.topMenuLy;
      ConstraintLayout topMenuLy = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLy == null) {
        break missingId;
      }

      id = R.id.topSearch;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.topSearchEdit;
      EditText topSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (topSearchEdit == null) {
        break missingId;
      }

      id = R.id.topSearchIcon;
      ImageView topSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (topSearchIcon == null) {
        break missingId;
      }

      id = R.id.topSearchList;
      RecyclerView topSearchList = ViewBindings.findChildViewById(rootView, id);
      if (topSearchList == null) {
        break missingId;
      }

      id = R.id.topSearchListBg;
      ShadowLayout topSearchListBg = ViewBindings.findChildViewById(rootView, id);
      if (topSearchListBg == null) {
        break missingId;
      }

      id = R.id.topSearchText;
      TextView topSearchText = ViewBindings.findChildViewById(rootView, id);
      if (topSearchText == null) {
        break missingId;
      }

      id = R.id.webContent;
      GestureFrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.webSearchCount;
      TextView webSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (webSearchCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so swapping two ImageViews such as searchDown and searchUp would still compile but
      // bind each to the other's field.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, addBookMark, backHome,
          bottomIcon, bottomLy, bottomText, bottomTitleLy, changeSearch, closeSearch, findWebEdit,
          findWebLayout, goBack, container, menuBtn, pageCount, pageCountIcon, pageCountLy, popupBg,
          progress, reload, searchDown, searchLy, searchUp, topClose, topMenuLy, topSearch,
          topSearchEdit, topSearchIcon, topSearchList, topSearchListBg, topSearchText, webContent,
          webSearchCount);
    }
    // Reached only through a break, with id holding the first unresolved id in lookup order. For
    // example, if goBack and reload were both missing, goBack is named because it is looked up
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, which points to the layout entry
    // that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
