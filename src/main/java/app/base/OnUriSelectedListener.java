package app.base;

import android.net.Uri;

/** Receives the image the picker of BaseFragment chose; null when it was removed or none was picked. */
public interface OnUriSelectedListener {
    void onUriSelected(Uri uri);
}
