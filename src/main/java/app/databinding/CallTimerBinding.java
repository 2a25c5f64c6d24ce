/*
 * Holds typed, non-null references to eight views: five text views, two semicircle arc progress
 * bars and a CountryCodePicker. A subclass supplies them once through the constructor. This class
 * declares no bindable variables and no behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public abstract class CallTimerBinding extends ViewDataBinding {
    @NonNull
    public final CountryCodePicker countryPicker;
    @NonNull
    public final AppCompatTextView minutesText;
    @NonNull
    public final AppCompatTextView ratePerMinuteText;
    @NonNull
    public final SemiCircleArcProgressBar progressArc;
    @NonNull
    public final AppCompatTextView secondsText;
    @NonNull
    public final SemiCircleArcProgressBar secondaryArc;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView totalText;

    /**
     * Parameters come in a different order from the field declarations. For example, the progress
     * arc is second and the country picker sixth, so a subclass must pass its casts in exactly
     * this order. Two swapped text views would still compile and each field would hold the other
     * view.
     */
    protected CallTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView timeText, SemiCircleArcProgressBar progressArc, AppCompatTextView minutesText, AppCompatTextView secondsText, SemiCircleArcProgressBar secondaryArc, CountryCodePicker countryPicker, AppCompatTextView ratePerMinuteText, AppCompatTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.progressArc = progressArc;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
        this.secondaryArc = secondaryArc;
        this.countryPicker = countryPicker;
        this.ratePerMinuteText = ratePerMinuteText;
        this.totalText = totalText;
    }

}
