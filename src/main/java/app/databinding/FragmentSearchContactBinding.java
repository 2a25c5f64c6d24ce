/*
 * Looks up a back image, a contact list, a search field and a toolbar inside the inflated
 * search-contact layout, and keeps them with the root ConstraintLayout. The inflate methods build
 * the view tree and then call bind. bind locates each child by id and throws naming the first one
 * it cannot find, so a binding object exists only when all four views are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obvilor.R;

/**
 * A view binding for R.layout.fragment_search_contact.
 */
public final class FragmentSearchContactBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Public final references are set once in the constructor and never change.
   */
  public final AppCompatImageView backImage;

  public final RecyclerView contactList;

  public final AppCompatEditText searchField;

  public final ConstraintLayout toolbar;

  private FragmentSearchContactBinding(ConstraintLayout rootLayout,
      AppCompatImageView backImage, RecyclerView contactList,
      AppCompatEditText searchField, ConstraintLayout toolbar) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.contactList = contactList;
    this.searchField = searchField;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentSearchContactBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchContactBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the error path with id still holding
    // the id that failed.
    missingId: {
      // id is assigned before every lookup so the error message can name the exact view. Example:
      // if contactListRV is absent, id equals R.id.contactListRV after the break, and the message
      // ends with that resource's name.
      id = R.id.backIV;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.contactListRV;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.searchET;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.toolbarCL;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentSearchContactBinding((ConstraintLayout) rootView, backImage, contactList,
          searchField, toolbar);
    }
    // Reached only through a break, so id is the first missing view in lookup order: backIV,
    // contactListRV, searchET, toolbarCL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
