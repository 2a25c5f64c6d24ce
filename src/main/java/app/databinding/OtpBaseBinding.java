/*
 * Declares the views of a one-time-code verification screen as public final fields: back and edit
 * images, a card, and title, subtitle, phone, email, hint, error, retry, resend and timer texts.
 * It also holds frames for code, name and password, an OTP entry view, a submit button, two
 * constraint groups and the content layout. A subclass constructor locates all twenty-three and
 * passes them in one call, and must implement setHandler. The protected handler field is visible
 * only to this class, its subclasses and the package.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.poonam.androidotpview2.OtpView;

import app.call.ClickHandler;

public abstract class OtpBaseBinding extends ViewDataBinding {
  /**
   * Starts null; only code in this package or a subclass can assign it.
   */
  protected ClickHandler handler;

  public final AppCompatImageView backImage;

  public final CardView cardView;

  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * toggling progressGroup or editGroup shows or hides several views at once.
   */
  public final Group progressGroup;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView emailText;

  public final AppCompatTextView subtitleText;

  public final FrameLayout codeFrame;

  public final AppCompatTextView codeText;

  public final FrameLayout nameFrame;

  public final AppCompatTextView nameText;

  public final FrameLayout passwordFrame;

  public final AppCompatTextView passwordText;

  public final AppCompatTextView retryText;

  public final AppCompatTextView resendText;

  public final MaterialButton submitButton;

  public final AppCompatImageView editImage;

  public final Group editGroup;

  public final OtpView otpView;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView timerText;

  public final ConstraintLayout contentLayout;

  /**
   * Each parameter is stored in its same-named field after ViewDataBinding's constructor runs.
   * Many parameters share a type, so a subclass that swaps two of them still compiles; arguments
   * must follow this list exactly.
   */
  protected OtpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, CardView cardView, AppCompatTextView titleText,
      Group progressGroup, AppCompatTextView phoneText, AppCompatTextView emailText,
      AppCompatTextView subtitleText, FrameLayout codeFrame, AppCompatTextView codeText,
      FrameLayout nameFrame, AppCompatTextView nameText, FrameLayout passwordFrame,
      AppCompatTextView passwordText, AppCompatTextView retryText, AppCompatTextView resendText,
      MaterialButton submitButton, AppCompatImageView editImage, Group editGroup, OtpView otpView,
      AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView timerText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cardView = cardView;
    this.titleText = titleText;
    this.progressGroup = progressGroup;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.subtitleText = subtitleText;
    this.codeFrame = codeFrame;
    this.codeText = codeText;
    this.nameFrame = nameFrame;
    this.nameText = nameText;
    this.passwordFrame = passwordFrame;
    this.passwordText = passwordText;
    this.retryText = retryText;
    this.resendText = resendText;
    this.submitButton = submitButton;
    this.editImage = editImage;
    this.editGroup = editGroup;
    this.otpView = otpView;
    this.hintText = hintText;
    this.errorText = errorText;
    this.timerText = timerText;
    this.contentLayout = contentLayout;
  }

  public abstract void setHandler(ClickHandler handler);
}
