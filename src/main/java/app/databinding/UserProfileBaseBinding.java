/*
 * Holds the views of a user profile layout: header and footer layouts, a content layout, name,
 * title, subtitle, detail and value texts, an avatar icon, a circular profile image and a call
 * icon. It also keeps a click-handler slot. Subclasses pass the views in constructor order and
 * implement setClickHandler, and getClickHandler exposes the stored handler.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.call.ClickHandler;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
   public final AppCompatTextView valueText;
   public final RelativeLayout headerLayout;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   public final AppCompatImageView avatarIcon;
   public final AppCompatTextView nameText;
   public final CircleImageView profileImage;
   public final ConstraintLayout contentLayout;
   public final AppCompatImageView callIcon;
   public final AppCompatTextView detailText;
   /**
    * Subclasses assign this in setClickHandler and may read it when dispatching clicks.
    */
   protected ClickHandler clickHandler;
   public final ConstraintLayout footerLayout;

   /**
    * Argument order: call icon, header, title, subtitle, avatar, name, profile image, content
    * layout, detail, value, footer. The two ConstraintLayout arguments are content and footer, in
    * that order.
    */
   protected UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView callIcon, RelativeLayout headerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView avatarIcon, AppCompatTextView nameText, CircleImageView profileImage, ConstraintLayout contentLayout, AppCompatTextView detailText, AppCompatTextView valueText, ConstraintLayout footerLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.callIcon = callIcon;
      this.headerLayout = headerLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.avatarIcon = avatarIcon;
      this.nameText = nameText;
      this.profileImage = profileImage;
      this.contentLayout = contentLayout;
      this.detailText = detailText;
      this.valueText = valueText;
      this.footerLayout = footerLayout;
   }

   /**
    * Implementations are expected to store the handler in clickHandler.
    */
   public abstract void setClickHandler(ClickHandler handler);

   /**
    * Returns null until setClickHandler has stored a handler.
    */
   public ClickHandler getClickHandler() { return clickHandler; }
}
