package app.base;

import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.call.ApiService;
import app.call.LocationHelper;
import app.guest.data.GuestRepository;
import app.model.UserDetail;
import app.network.ApiClient;
import com.obvilor.R;
import com.obvilor.room.AppDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of every activity: stored settings and user, the API client, messages and dialogs,
 * permissions, and the state of the default virtual number that MainActivity sets and the call
 * screens read.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, ApiClient.Callback {
    private Prefs prefs;
    private ApiClient apiClient;
    private ProgressHelper progressHelper;

    // State of the default virtual number (MainActivity, from did-default-number / did-default).
    private boolean numberApproved = true;
    private boolean deactivated;
    private boolean topLevel;
    private String uniqueCode;
    private String currency;

    private Function1<Boolean, Unit> permissionCallback;
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                Function1<Boolean, Unit> callback = permissionCallback;
                permissionCallback = null;
                if (callback != null) callback.invoke(!result.isEmpty() && !result.containsValue(false));
            });

    public Prefs getPrefs() {
        if (prefs == null) prefs = new Prefs(this);
        return prefs;
    }

    public ApiClient getApiClient() {
        if (apiClient == null) apiClient = new ApiClient(this);
        return apiClient;
    }

    public ApiService getApiService() {
        return getApiClient().getApiService();
    }

    /** The favourite contacts' store (Room table "guest"). */
    public GuestRepository getLocalStore() {
        GuestRepository store = GuestRepository.Companion.getInstance();
        store.setDatabase(AppDatabase.Companion.getInstance(this));
        return store;
    }

    /** The signed-in user; an empty one when none is saved. */
    public UserDetail getUserData() {
        UserDetail user = getPrefs().getUser();
        return user != null ? user : new UserDetail();
    }

    public void saveUserData(UserDetail user) {
        getPrefs().setUser(user);
    }

    /** Nothing is kept: LocationHelper is one per process (LocationHelper.getInstance). */
    public void setSessionManager(LocationHelper sessionManager) {
    }

    /** Every answer of the API client comes here first. */
    @Override
    public void onApiResponse(int code, String message, String url, String body) {
        onUserCheckResponse(code, message, url, body);
    }

    public void onUserCheckResponse(int code, String message, String url, String body) {
        hideProgress();
    }

    @Override
    public void onClick(View v) {
    }

    // Messages and dialogs

    public void showCustomToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) { showCustomToast(message); }

    public void showSnackbar(String message) { showCustomToast(message); }

    ProgressHelper progressHelper() {
        if (progressHelper == null) progressHelper = new ProgressHelper(this);
        return progressHelper;
    }

    public void showProgress() {
        progressHelper().show();
    }

    public void hideProgress() {
        if (progressHelper != null) progressHelper.hide();
    }

    /** An OK dialog with the given message (the number still waits for approval, ...). */
    public void showLimitDialog(@StringRes int message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showAlert(@StringRes int message) { showLimitDialog(message); }

    public void showDeactivatedDialog() {
        showLimitDialog(R.string.number_deactivated_message);
    }

    public void showRestrictedDialog() { showDeactivatedDialog(); }

    public void logException(Exception e) {
        Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the focused view; true when there was one. */
    public boolean hideKeyboardIfFocused() {
        View focused = getCurrentFocus();
        if (focused == null) return false;
        hideKeyboard(focused);
        return true;
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    // Navigation

    /** Back on a first screen leaves the app. */
    public void handleBackPress() {
        finish();
    }

    /** The sign-in screens in a new task. */
    public void openLoginActivity() {
        Intent intent = new Intent().setClassName(this, "com.obvilor.ui.activity.LoginSignUpActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // Permissions and device state

    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** True when all are granted already; otherwise asks for them and returns false. */
    public boolean requestPermissions(String[] permissions) {
        return requestPermissions(permissions, null);
    }

    /**
     * True when all are granted already (the callback is not called); otherwise asks for them and
     * calls back with whether all were granted.
     */
    public boolean requestPermissions(String[] permissions, Function1<Boolean, Unit> callback) {
        if (checkPermissions(permissions)) return true;
        permissionCallback = callback;
        permissionLauncher.launch(permissions);
        return false;
    }

    public boolean isScreenLocked() {
        KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    /** Whether a phone call is going on (the audio is in call mode). */
    public boolean isInCall() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getMode() == AudioManager.MODE_IN_CALL;
    }

    // Default virtual number

    /** Set false while the number waits for approval (caller-ID types 32, 33, 48 not yet "A"). */
    public void setDidListVisible(boolean approved) {
        numberApproved = approved;
    }

    public boolean isNumberApproved() {
        return numberApproved;
    }

    public boolean isVerified() { return isNumberApproved(); }

    /** Set when the default number is deactivated (type "D"). */
    public void setCallTab(boolean deactivated) {
        this.deactivated = deactivated;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public boolean isRestricted() { return isDeactivated(); }

    /** Set when calls go through the device's own dialer (no number of one's own, or an "SN" number). */
    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    public boolean canDialNative() {
        return topLevel;
    }

    public boolean isLoggedIn() { return canDialNative(); }

    public void setDefaultCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setCurrencyText(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    // Text

    public String getCurrencySymbol() {
        String symbol = getUserData().getSymbol();
        return symbol != null ? symbol : "";
    }

    /** "12.5" gives "12.5 $" (amount, then the user's currency symbol). */
    public String formatPrice(String amount) {
        return (amount != null ? amount : "0") + " " + getCurrencySymbol();
    }

    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A device contact's number in international form: spaces, dashes, dots and brackets go, and
     * "00" in front becomes "+" ("00 33 6-12" gives "+33612").
     */
    public String normalizePhone(String number) {
        String phone = number.replaceAll("[\\s\\-().]", "");
        return phone.startsWith("00") ? "+" + phone.substring(2) : phone;
    }

    /** "0044" gives "44". */
    public String stripLeadingZeros(String number) {
        int start = 0;
        while (start < number.length() && number.charAt(start) == '0') start++;
        return number.substring(start);
    }
}
