package casio.calculator.history;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.FloatBuffer;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.MonthDay;

final class ResultFormatHelper {
    static Double defaultScale;
    private SignedObject signedPayload;
    protected FloatBuffer createFloatBuffer() {
        return null;
    }

    public NegativeArraySizeException formatResult( ResultFormatDialog dialog,
                                                    Timestamp timestamp, CloneNotSupportedException exception, MonthDay day) {
        return null;
    }
}
