/*
 * Opens the photo-math screen under Robolectric with native graphics and follows three of its
 * paths. The first is the camera screen when no camera opens. The second is a taken picture sent
 * for scanning that ends in a dialog with the api-expired message. The third is a confident scan
 * result that opens the details screen and passes the chosen expression back to the caller.
 * Screens are built with buildActivity, and the main looper is idled so posted work runs. Results
 * between screens are carried with the shadow's getNextStartedActivityForResult and receiveResult.
 */
package com.solriria.calc.casio.business.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.json.JsonObject;
import casio.scanner.mathpix.ScanResult;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Pictures;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.photo.camera.CameraControlView;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoMathActivityTest {

    /**
     * setup takes the screen through create, start and resume. The main looper is then idled so
     * work posted during setup has run before the test reads any views.
     */
    private static PhotoMathActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoMathActivity.class);
        PhotoMathActivity activity = Robolectric.buildActivity(PhotoMathActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String message(Dialog dialog) {
        // Reads the text of the dialog's standard message view.
        TextView view = dialog.findViewById(android.R.id.message);
        return view.getText().toString();
    }

    @Test
    public void cameraScreenShowsTheQuotaAndTellsWhenTheCameraIsClosed() {
        PhotoMathActivity activity = open();
        assertEquals(activity.getString(R.string.photo_math), activity.getTitle().toString());
        // The remaining-scan counter reads 10 when the screen opens here.
        assertEquals("10", ((TextView) activity.findViewById(R.id.txt_remain_scan_time)).getText().toString());
        CameraView camera = activity.findViewById(R.id.camera);
        // No camera is open, so the capture button shows the cannot-open-camera toast instead of
        // taking a picture.
        assertFalse(camera.isOpened());

        activity.findViewById(R.id.btn_capture).performClick();
        assertEquals(activity.getString(R.string.cannot_open_camera), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPictureIsScannedAndTheMissingServiceIsReported() throws Exception {
        PhotoMathActivity activity = open();
        // A 40x30 white bitmap, compressed as a JPEG at quality 90, stands as the picture's bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        // what the camera does with a picture: hand it to the screen's listener
        CameraView camera = activity.findViewById(R.id.camera);
        // The camera view's private mListeners list is read by reflection so that every registered
        // listener receives the picture as the camera would deliver it.
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) field.get(camera)) {
            listener.onPictureTaken(Pictures.jpeg(jpeg.toByteArray()));
        }
        CameraControlView control = activity.findViewById(R.id.camera_control);
        // Right after the picture is handed over, the control is in PROCESSING while the scan is
        // pending.
        assertEquals(CameraControlView.State.PROCESSING, control.getState());

        // Polls for up to 20 seconds, sleeping 20 ms and idling the main looper each round. The
        // scan's reply arrives asynchronously, and its dialog shows only once the posted work
        // runs.
        long end = System.currentTimeMillis() + 20000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog carries the expired-service message, and the control is back in DEFAULT.
        assertEquals(activity.getString(R.string.mathpix_api_expired), message(dialog));
        assertEquals(CameraControlView.State.DEFAULT, control.getState());
    }

    @Test
    public void aSureResultOpensItsDetailsAndTheChosenExpressionGoesBackToTheCaller() throws Exception {
        PhotoMathActivity activity = open();
        // A result is fed straight in: latex \frac{1}{2}+\sqrt{4} with confidence 0.95, which the
        // screen treats as sure and answers by opening the details screen.
        activity.processScanResult2(new ScanResult(new JsonObject(
                "{\"latex\":\"\\\\frac{1}{2}+\\\\sqrt{4}\",\"latex_confidence\":0.95}")));

        // The details screen was started for a result, so it is taken from the started-for-result
        // queue.
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExpressionDetailsActivity.class.getName(), details.getComponent().getClassName());
        ExpressionDetailsActivity detailsActivity =
                Robolectric.buildActivity(ExpressionDetailsActivity.class, details).setup().get();
        ExpressionDisplay display = detailsActivity.findViewById(R.id.display_input);
        // Both sides go through ExpressionFormatter, so the display's expression is compared as
        // text with the parser's reading of the same latex.
        assertEquals(ExpressionFormatter.format(new com.latex.parser.LatexParser().parse("\\frac{1}{2}+\\sqrt{4}")),
                ExpressionFormatter.format(display.getExpression()));

        // Use finishes the details screen with RESULT_OK and the expression string in its result
        // intent.
        detailsActivity.findViewById(R.id.btn_use).performClick();
        assertTrue(detailsActivity.isFinishing());
        Intent data = shadowOf(detailsActivity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detailsActivity).getResultCode());

        // the photo screen charges the scan and hands the expression to its own caller
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, data);
        // After receiveResult the photo screen finishes too. Its result is typed "JSON" and
        // carries the same expression string that the details screen returned.
        assertTrue(activity.isFinishing());
        assertEquals("JSON", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_EXPRESSION_TYPE"));
        assertEquals(data.getStringExtra("EXTRA_EXPRESSION_STRING"),
                shadowOf(activity).getResultIntent().getStringExtra("EXTRA_EXPRESSION_STRING"));
    }
}
