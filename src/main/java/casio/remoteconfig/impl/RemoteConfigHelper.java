/*
 * Reads app settings from Firebase Remote Config and falls back to a local default table until an
 * Activity is attached. attach binds the first Activity, configures the shared remote config
 * instance with the defaults, starts an asynchronous fetch through load, and then runs the
 * suspension check, which may show a dialog pointing to a replacement package. The check runs
 * right after the fetch starts, so it sees the values active at that moment rather than the ones
 * being fetched. A successful fetch is activated later in the callback, which then notifies a
 * MainActivity.
 */
package casio.remoteconfig.impl;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StoreLauncher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.MainActivity;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

public class RemoteConfigHelper implements ConfigSource {
    private static final String TAG = "RemoteConfigHelper";
    protected Boolean unusedFlag;
    /**
     * Null until checkConfig2 runs; after that it holds whatever ProviderFactory.createHelper
     * returned for this source.
     */
    @Nullable
    private casio.remoteconfig.impl.AppConfig appConfig;

    private FirebaseRemoteConfig remoteConfig;
    /**
     * Weak, so this helper does not keep the Activity alive; get() returns null once the Activity
     * has been collected.
     */
    private WeakReference<Activity> activityRef;


    private InvalidObjectException unusedError;
    /**
     * Set only at the end of attach, so later attach calls are ignored and the first Activity
     * stays bound.
     */
    private boolean initialized = false;
    private ConfigDefaults defaults;

    RemoteConfigHelper() {
        // With DefaultConfigValues, whose map is filled only by getDefaults, the next call is what
        // lets getBoolean and getString answer from defaults before attach.
        defaults = ProviderFactory.createDefault();
        defaults.getDefaults();
    }

    private void checkConfig2() {
        if (AppConfig.DEBUG) AppConfig.debug(TAG, "checkConfig() called");
        appConfig = ProviderFactory.createHelper(this);
        if (appConfig.isAppSuspended()) {
            if (AppConfig.DEBUG) AppConfig.debug(TAG, "checkConfig: app suspended");
            String newApp = appConfig.getNewPackage();
            // A null or empty package name skips the dialog even when the app is reported as
            // suspended.
            if (newApp != null && !newApp.isEmpty()) {
                final String finalNewApp = newApp;
                {
                    {
                        showNewAppDialog(finalNewApp);
                    }
                }
            }
        }
    }

    private boolean showNewAppDialog(final String newPackage) {
        if (AppConfig.DEBUG)
            AppConfig.debug(TAG, "showDialogNewApp() called with: newPackage = [" + newPackage + "]");
        // Licensed users get no dialog unless ProviderFactory.USE_DEBUG is set; both return paths
        // give false, so the result never shows whether a dialog appeared.
        if (LicenseManager.isLicensed(activityRef.get()) && !ProviderFactory.USE_DEBUG) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        // remoteConfig must already be set, which attach does before it calls checkConfig2; null
        // or empty text falls back to the built-in prompt.
        String msg = remoteConfig.getString("new_app_message");
        builder.setMessage((msg == null || msg.isEmpty() ?
                "This app is old, do you want to update new app?" : msg));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // activityRef is read again at click time rather than being captured when the
                // dialog was built.
                StoreLauncher.openStore(activityRef.get(), newPackage);
            }
        });

        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
        return false;
    }

    @Override
    public void load() {
        if (AppConfig.DEBUG) AppConfig.debug(TAG, "fetchData() called");
        // Cached values newer than 3600 seconds are reused. When remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() holds,
        // the expiry is 0 and every load goes to the server.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // The listener runs when the fetch task completes; load itself returns immediately.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    if (AppConfig.DEBUG)
                        AppConfig.debug(TAG, "onComplete: fetch successfully");
                    // Fetched values take effect only after activation; until then getBoolean and
                    // getString keep returning the earlier active values or the defaults.
                    remoteConfig.activateFetched();
                    Activity activity = activityRef.get();
                    // instanceof is false for a null reference, so a collected Activity simply
                    // skips the notification.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).onRemoteConfigFetched();
                    }
                } else {
                    if (AppConfig.DEBUG)
                        AppConfig.warn(TAG, "onComplete: failed");
                }
            }
        });
    }

    @Override
    public void attach(Activity activity) {
        // attach runs at most once; a second Activity passed later is not bound.
        if (this.initialized) return;
        this.activityRef = new WeakReference<>(activity);
        remoteConfig = FirebaseRemoteConfig.getInstance();


        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // Registers the same default table that the constructor uses as a fallback, so lookups
        // give matching answers before and after attach until fetched values are activated.
        remoteConfig.setDefaults(defaults.getDefaults());

        // Order matters: load dereferences the remoteConfig set above, and checkConfig2 needs both
        // remoteConfig and activityRef for its dialog.
        load();

        checkConfig2();
        initialized = true;
    }

    @Override
    public boolean getBoolean(String key) {
        // remoteConfig is null only before attach, and then the local defaults answer.
        if (remoteConfig == null) {
            if (AppConfig.DEBUG)
                AppConfig.warn(TAG, "getBoolean: remote not init");
            return defaults.getBoolean(key);
        }
        return remoteConfig.getBoolean(key);
    }

    @Override
    public String getString(String key) {
        if (remoteConfig == null) {
            if (AppConfig.DEBUG)
                AppConfig.warn(TAG, "getBoolean: remote not init");
            return defaults.getString(key);
        }
        return remoteConfig.getString(key);
    }
}
