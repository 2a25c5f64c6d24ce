/*
 * Abstract chat-screen binding that holds final references to fifteen views of one layout, plus a
 * slot for a click handler. A concrete subclass passes the views to the constructor. The
 * constructor first hands the component, root and local field count to ViewDataBinding, then
 * stores each view once. The subclass supplies setHandler, and getHandler returns whatever the
 * protected handler field holds, so it stays null until a subclass writes it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

public abstract class ChatBinding extends ViewDataBinding {
  public final AppCompatImageView leadingIcon;

  public final ConstraintLayout inputLayout;

  public final AppCompatTextView nameText;

  public final AppCompatImageView avatarImage;

  public final ConstraintLayout contentLayout;

  public final RecyclerView contactsList;

  public final ConstraintLayout composerLayout;

  public final AppCompatEditText dialerInput;

  public final AppCompatImageView sendIcon;

  public final RecyclerView dialerList;

  public final AppCompatImageView attachIcon;

  public final AppCompatImageView emojiIcon;

  public final AppCompatImageView micIcon;

  public final AppCompatTextView suggestedText;

  public final ConstraintLayout bottomLayout;

  /**
   * Null until a subclass assigns it. getHandler returns it unchanged, so callers must cope with
   * null.
   */
  protected ClickHandler handler;

  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leadingIcon, ConstraintLayout inputLayout, AppCompatTextView nameText,
      AppCompatImageView avatarImage, ConstraintLayout contentLayout, RecyclerView contactsList,
      ConstraintLayout composerLayout, AppCompatEditText dialerInput, AppCompatImageView sendIcon,
      RecyclerView dialerList, AppCompatImageView attachIcon, AppCompatImageView emojiIcon,
      AppCompatImageView micIcon, AppCompatTextView suggestedText, ConstraintLayout bottomLayout) {
    // The superclass gets the binding component, root view and count of observed local fields
    // before any view field is set. No view field is reassigned after this constructor, since all
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.inputLayout = inputLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.contactsList = contactsList;
    this.composerLayout = composerLayout;
    this.dialerInput = dialerInput;
    this.sendIcon = sendIcon;
    this.dialerList = dialerList;
    this.attachIcon = attachIcon;
    this.emojiIcon = emojiIcon;
    this.micIcon = micIcon;
    this.suggestedText = suggestedText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Concrete subclasses decide how a new handler is stored and whether a rebind follows.
   */
  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }
}
