/*
 * Abstract base that holds seven views of a contact list layout as public final fields. A subclass
 * finds the views and passes them in, and localFieldCount goes to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactListBinding extends ViewDataBinding {

  public final AppCompatImageView searchIcon;

  public final ConstraintLayout searchLayout;

  public final AppCompatTextView titleText;

  public final RecyclerView contactList;

  public final AppCompatTextView sectionText;

  public final RecyclerView recentList;

  public final AppCompatTextView footerText;

  /**
   * Arguments are assigned by position. A subclass that passes two views of the same type in
   * swapped order still compiles, but the views land in the wrong fields.
   */
  protected ContactListBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView searchIcon, ConstraintLayout searchLayout, AppCompatTextView titleText,
      RecyclerView contactList, AppCompatTextView sectionText, RecyclerView recentList, AppCompatTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.contactList = contactList;
    this.sectionText = sectionText;
    this.recentList = recentList;
    this.footerText = footerText;
  }


}
