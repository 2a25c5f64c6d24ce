/*
 * Abstract holder for the chat list views: back and send icons, the search input, the message
 * recycler, and the toolbar, bottom and root layouts. The constructor stores each view once in a
 * final field, and the protected handler field is left for subclasses to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

/**
 * Holds the chat list views and a handler field. Unlike the other bindings with handler, it
 * declares no setHandler.
 */
public abstract class ChatListBinding2 extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView backIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

  public final androidx.appcompat.widget.AppCompatEditText searchInput;

  public final androidx.recyclerview.widget.RecyclerView chatRecycler;

  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  public final androidx.appcompat.widget.AppCompatImageView sendIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected ClickHandler handler;

  /**
   * The seven views are taken by position. Three share the ConstraintLayout type and two the image
   * view type, so swapping those arguments compiles but binds the wrong view.
   */
  protected ChatListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backIcon,
      androidx.constraintlayout.widget.ConstraintLayout toolbarLayout,
      androidx.appcompat.widget.AppCompatEditText searchInput,
      androidx.recyclerview.widget.RecyclerView chatRecycler,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      androidx.appcompat.widget.AppCompatImageView sendIcon,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toolbarLayout = toolbarLayout;
    this.searchInput = searchInput;
    this.chatRecycler = chatRecycler;
    this.bottomLayout = bottomLayout;
    this.sendIcon = sendIcon;
    this.rootLayout = rootLayout;
  }
}
