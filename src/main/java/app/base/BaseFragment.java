/*
 * Gives each screen fragment shortcuts to its BaseActivity's API client, service, preferences and
 * spinner, and routes API answers and picked images to hooks that screens can override. Answers
 * arriving after the fragment has detached are dropped, and the rest reach onResponse, whose
 * default only hides the spinner. On the camera path the picker first asks for the camera
 * permission and creates a MediaStore entry in cameraUri. Every path of the picker ends in
 * deliverUri, which passes a uri or null to the listener registered with setOnUriSelectedListener.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.call.ApiService;
import app.network.ApiClient;
import com.obvilor.R;
import kotlin.Unit;

/**
 * Base of every screen fragment: its BaseActivity, the API client and service, messages, and an
 * image picker (gallery, camera, remove) that reports to the OnUriSelectedListener. API answers
 * arrive in onApiResponse, which hands them to onResponse (screens override either).
 */
public class BaseFragment extends Fragment implements View.OnClickListener, ApiClient.Callback {
    private OnUriSelectedListener uriListener;
    /**
     * Holds the entry the camera writes into, from createCameraUri until the TakePicture result
     * reads it.
     */
    protected Uri cameraUri;

    /**
     * Both launchers are registered as field initializers, while the fragment is being
     * constructed, because the Activity Result API requires registration before the fragment is
     * created.
     */
    protected final ActivityResultLauncher<Unit> gallery = registerForActivityResult(new PickImage(), this::deliverUri);
    /**
     * TakePicture reports only whether it succeeded: true delivers cameraUri, while false or null
     * delivers null, the same as choosing remove.
     */
    protected final ActivityResultLauncher<Uri> camera = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> deliverUri(Boolean.TRUE.equals(taken) ? cameraUri : null));

    /**
     * Returns null when the fragment is not attached, and the cast assumes every host is a
     * BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public BaseActivity baseActivity() { return getBaseActivity(); }

    public BaseActivity activity() { return getBaseActivity(); }

    /**
     * These lookups return null instead of throwing when the fragment is detached.
     */
    public ApiService getApiService() {
        BaseActivity activity = getBaseActivity();
        return activity != null ? activity.getApiService() : null;
    }

    public ApiService apiService() { return getApiService(); }

    public ApiClient getRequestManager() {
        BaseActivity activity = getBaseActivity();
        return activity != null ? activity.getApiClient() : null;
    }

    public ApiClient requestManager() { return getRequestManager(); }

    public ApiClient getApiClient() { return getRequestManager(); }

    public Prefs getPrefs() {
        BaseActivity activity = getBaseActivity();
        return activity != null ? activity.getPrefs() : null;
    }

    /**
     * Expects an attached fragment. It shares the activity's single spinner, so the screens and
     * the activity show and hide the same dialog.
     */
    public ProgressHelper progressHelper() {
        return getBaseActivity().progressHelper();
    }

    @Override
    public void onApiResponse(int code, String message, String url, String body) {
        // A screen already closed has nothing to show the answer on.
        if (isAdded()) onResponse(code, message, url, body);
    }

    /**
     * The default only hides the spinner, so an override that skips this call leaves the spinner
     * showing.
     */
    public void onResponse(int code, String message, String url, String body) {
        getBaseActivity().hideProgress();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Nothing is shown when there is no context, for example when the fragment detached before an
     * answer arrived.
     */
    public void showMessage(String message) {
        Context context = getContext();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) { showMessage(message); }

    public void showToast(String message) { showMessage(message); }

    public void showRetry(String message) { showMessage(message); }

    public void showSnackbar(String message) { showMessage(message); }

    public void logDebug(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    // Image picker

    public void setOnUriSelectedListener(OnUriSelectedListener listener) {
        uriListener = listener;
    }

    public void openImagePicker() {
        pickImage(false);
    }

    /** Gallery or camera; with a picture already set, also "remove", which reports a null uri. */
    public void pickImage(boolean hasPicture) {
        // The order of the choices fixes the indexes the click handler tests: 0 is gallery, 1 is
        // camera, and 2 is remove, which is present only when hasPicture is true.
        List<String> choices = new ArrayList<>();
        choices.add(getString(R.string.pick_from_gallery));
        choices.add(getString(R.string.take_photo));
        if (hasPicture) choices.add(getString(R.string.remove_photo));
        new AlertDialog.Builder(requireContext())
                .setItems(choices.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        gallery.launch(Unit.INSTANCE);
                    } else if (which == 1) {
                        String[] permission = {Manifest.permission.CAMERA};
                        // requestPermissions returns true when the camera permission is already
                        // granted and then skips the callback, so takePhoto runs from exactly one
                        // of the two paths.
                        if (getBaseActivity().requestPermissions(permission, granted -> {
                            if (granted) takePhoto();
                            return Unit.INSTANCE;
                        })) takePhoto();
                    } else {
                        // Only the remove choice reaches this branch; it reports null so the
                        // listener clears the picture.
                        deliverUri(null);
                    }
                })
                .show();
    }

    /**
     * If the insert fails, cameraUri stays null, no camera is started and nothing is reported.
     */
    private void takePhoto() {
        createCameraUri();
        if (cameraUri != null) camera.launch(cameraUri);
    }

    /** A new entry in the device's pictures for the camera to write into (cameraUri). */
    public void createCameraUri() {
        ContentValues values = new ContentValues();
        // A time-based name, photo_<millis>.jpg, gives each capture its own file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * With no listener set, the result is dropped.
     */
    private void deliverUri(Uri uri) {
        if (uriListener != null) uriListener.onUriSelected(uri);
    }

    /** Picks one image from the gallery; null when nothing was picked. */
    private static class PickImage extends ActivityResultContract<Unit, Uri> {
        @Override
        public Intent createIntent(Context context, Unit input) {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // A cancelled pick and a result without data both give null.
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }
}
