// Stand-in for AndroidOtpView2 (com.poonam.androidotpview2, not served by any registry): an EditText whose
// text is the code; the layout sets its length and input type.
package com.poonam.androidotpview2;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
  public OtpView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
