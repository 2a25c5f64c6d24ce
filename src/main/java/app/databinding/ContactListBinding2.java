/*
 * Finds five required views inside an inflated contact list layout whose root must be a
 * ConstraintLayout, and wraps them in one immutable holder. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and stops at the first one that is missing,
 * throwing an exception that names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.obvilor.R;

public final class ContactListBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addTV;

  @NonNull
  public final RecyclerView contactListRV;

  @NonNull
  public final AppCompatTextView inviteTV;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final AppCompatImageView searchIV;

  private ContactListBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView addTV,
      @NonNull RecyclerView contactListRV, @NonNull AppCompatTextView inviteTV,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull AppCompatImageView searchIV) {
    this.rootView = rootView;
    this.addTV = addTV;
    this.contactListRV = contactListRV;
    this.inviteTV = inviteTV;
    this.pullToRefresh = pullToRefresh;
    this.searchIV = searchIV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root the parent's layout
    // parameters. Attaching is done by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still names the view
    // that was not found. For example, if inviteTV is absent, addTV and contactListRV pass and the
    // message names inviteTV.
    missingId: {
      id = R.id.addTV;
      AppCompatTextView addTV = ViewBindings.findChildViewById(rootView, id);
      if (addTV == null) {
        break missingId;
      }

      id = R.id.contactListRV;
      RecyclerView contactListRV = ViewBindings.findChildViewById(rootView, id);
      if (contactListRV == null) {
        break missingId;
      }

      id = R.id.inviteTV;
      AppCompatTextView inviteTV = ViewBindings.findChildViewById(rootView, id);
      if (inviteTV == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.searchIV;
      AppCompatImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ContactListBinding2((ConstraintLayout) rootView, addTV, contactListRV, inviteTV,
          pullToRefresh, searchIV);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
