/*
 * Gathers user-facing helpers: composing a feedback email with device and settings details,
 * playing a bundled sound, opening links, and mapping display and calculator modes to short
 * labels. sendFeedback reads settings through PreferenceStore and passes the text to a share
 * chooser. playAsset ties the player's release to either completion or failure. openUrl turns
 * launch failures into a toast, and openStore goes through it.
 */
package casio.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.EquationMode;
import casio.calculator.mode.Mode;
import casio.format.DisplayMode;
import casio.settings.PreferenceStore;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.io.IOException;
import java.util.Locale;

public class FeedbackHelper {
    protected ProcessBuilder processBuilder;
    private IncompatibleClassChangeError incompatibleClassChangeError;

    public static void sendFeedback(Activity activity) {
        PreferenceStore store = new PreferenceStore(activity);
        String subject = "Feedback for NCALC 4.4.2-13-11-2019-23-release " + activity.getPackageName();

        String message = "";
        String lineFeed = "\n";
        message += "API: " + Build.VERSION.SDK_INT + lineFeed;
        // The version suffix is p when licensed and f otherwise.
        message += "App version: 1095"
                + (LicenseManager.isLicensed(activity) ? "p" : "f") + lineFeed;
        Locale locale = Locale.getDefault();
        message += "App locale: " + locale.toString() + lineFeed;

        // Reads the keyboard style under its preference key and passes the natural textbook
        // display string as the default argument.
        message += "Calculator keyboard type: " + store.getString(
                activity.getString(R.string.pref_key_keyboard_style),
                activity.getString(R.string.pref_keyboard_natural_textbook_display))
                + lineFeed;
        message += "Percent type: " + store.getPercentType() + lineFeed;
        message += "Angle unit: " + store.getAngleUnit() + lineFeed;
        message += "Available processors: " + Runtime.getRuntime().availableProcessors() + lineFeed;
        // freeMemory reports the free bytes of the Java heap at this moment, not device memory.
        message += "Free memory: " + Runtime.getRuntime().freeMemory() + lineFeed;
        message += "Screen size: " + activity.getResources().getDisplayMetrics().widthPixels +
                "x" + activity.getResources().getDisplayMetrics().heightPixels;

        // The message/rfc822 type limits the chooser to email-capable apps, and the developer
        // address fills the recipient field.
        ShareCompat.IntentBuilder.from(activity)
                .setType("message/rfc822")
                .addEmailTo(AppConfig.DEVELOPER_EMAIL)
                .setSubject(subject)
                .setText(message)
                .setChooserTitle("Select email client")
                .startChooser();
    }

    /**
     * Plays a sound from the assets folder once. A missing asset or a player failure is only
     * logged. Playback runs at full volume on both channels, prepare blocks until the player is
     * ready, and the player is released when the sound has played.
     */
    public static void playAsset(Context context, String fileName) {
        MediaPlayer mp = null;
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            mp = new MediaPlayer();
            assetFileDescriptor = context.getAssets().openFd(fileName);
            mp.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            mp.setVolume(1f, 1f);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
        } finally {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void openStore(final Context context) {
        openUrl(context, AppConfig.PROJECT_URL);
    }

    /**
     * Any exception while starting the view activity, such as no app handling the URL, is shown as
     * a short toast of its message.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            UiScale.showToast(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * FIXED, SCI and ENG use localized strings, ENG_SI uses a literal label and NORMAL gets no
     * label; a value outside these cases also gives the empty string. Switching on a null mode
     * throws NullPointerException.
     */
    public static String getDisplayModeName(Context context, DisplayMode displayMode) {
        switch (displayMode) {
            case FIXED:
                return context.getString(R.string.fix);
            case SCI:
                return context.getString(R.string.sci);
            case ENG_SI:
                return "ENG(SI)";
            case ENG:
                return context.getString(R.string.eng);
            case NORMAL:
                return "";

        }
        return "";
    }

    /**
     * Checks run in this order and the first match wins; any EquationMode instance maps to SOLVE,
     * and a mode that matches nothing gets the empty string. A null mode throws
     * NullPointerException at the first equals call.
     */
    public static String getModeLabel(Mode mode) {
        if (mode.equals(BuiltInMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(BuiltInMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(BuiltInMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(BuiltInMode.STAT)) {
            return "STAT";
        } else if (mode instanceof EquationMode) {
            return "SOLVE";
        } else if (mode.equals(BuiltInMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(BuiltInMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(BuiltInMode.VECTOR)) {
            return "VECTOR";
        }
        return "";
    }

    protected String getString() {
        return null;
    }

    public UnsupportedClassVersionError getUnsupportedClassVersionError() {
        return null;
    }
}
