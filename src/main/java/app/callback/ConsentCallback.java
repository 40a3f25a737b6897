package app.callback;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import callbacks.UpdateError;

/**
 * Abstract hooks for a consent flow: reporting an info-update result, recording whether consent
 * was given, and showing the consent form on an activity.
 */
public abstract class ConsentCallback {
    public abstract void onInfoUpdate(UpdateError error);

    public abstract void setConsentGiven(boolean allWasChecked);

    public abstract void showForm(@RecentlyNonNull Activity context);
}
