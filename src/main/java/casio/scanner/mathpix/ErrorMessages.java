/*
 * Turns scan failures into user-facing text from string resources. One overload takes a thrown
 * exception and the other takes an error id string from a reply; both fall back to a general error
 * message when nothing more specific applies.
 */
package casio.scanner.mathpix;

import android.content.Context;

import androidx.annotation.NonNull;
import com.solriria.calc.casio.business.R;

public class ErrorMessages {
    /**
     * Both branches resolve R.string.mathpix_api_expired, so every exception,
     * IllegalArgumentException or not, gets that same text.
     */
    public static String getErrorMessage(Context context, @NonNull Exception exception) {
        if (exception instanceof IllegalArgumentException) {
            return context.getString(R.string.mathpix_api_expired);
        } else {
            return context.getString(R.string.mathpix_api_expired);
        }
    }

    private Error fallbackError;
    protected UnknownError fallbackUnknown;

    protected NoSuchMethodError createNoSuchMethodFallback() {
        return null;
    }

    public static String getErrorMessage(Context context, String errorId) {
        // A null id skips the switch, since switching on a null string would throw, and goes
        // straight to the general message. Ids not listed also end there, and math_syntax,
        // math_confidence and image_max_size map to that same text explicitly.
        if (errorId != null) {
            switch (errorId) {
                case "image_not_supported":
                    return context.getString(R.string.image_not_supported);
                case "image_no_content":
                case "image_decode_error":
                    return context.getString(R.string.no_content_found);
                case "http_unauthorized":
                    return context.getString(R.string.mathpix_api_expired);

                case "math_syntax":
                case "math_confidence":
                case "image_max_size":
                    return context.getString(R.string.mathpix_api_error_message);
            }
        }
        return context.getString(R.string.mathpix_api_error_message);
    }
}
