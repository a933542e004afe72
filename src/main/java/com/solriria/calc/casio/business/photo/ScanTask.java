package com.solriria.calc.casio.business.photo;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Base64;

import casio.photo.ScanCallback;
import casio.scanner.mathpix.ImageScanCall;
import casio.scanner.mathpix.ScanResult;
import casio.scanner.mathpix.ScanToken;
import casio.scanner.mathpix.TextScanCall;

import com.google.android.cameraview.Size;
import com.otaliastudios.cameraview.PictureResult;

/**
 * Crops and scans one picture off the main thread, then reports to the callback unless the task
 * was cancelled.
 */
class ScanTask extends AsyncTask<Void, Void, ScanResult> {
    private final Size viewSize;
    private final Size cropViewSize;
    private Rect cropRect;
    private final PictureResult picture;

    private ScanCallback callback;
    private ScanToken apiKey;

    /**
     * Exception when scanning
     *
     * @see #deliverResult(ScanResult)
     */
    private Exception exception;

    /**
     * true if use text scan call, false if use image scan
     *
     * @see ImageScanCall
     * @see TextScanCall
     */
    private boolean encoded;

    /**
     * @param previewSize size of preview
     * @param cropSize    size of crop size
     * @param rect        rect in display screen
     * @param picture     import image
     * @param callback    on scan complete
     */
    ScanTask(Size previewSize,
             Size cropSize,
             Rect rect,
             PictureResult picture,
             ScanCallback callback) {
        this.viewSize = previewSize;
        this.cropViewSize = cropSize;
        this.cropRect = rect;
        this.picture = picture;
        this.callback = callback;

    }

    /**
     * Call setEncoded and setApiKey before execute(). With encoded true and no key set,
     * apiKey.getToken() throws, and that failure reaches onError like any other.
     */
    protected ScanResult scan(Void... params) {
        try {
            PictureCropper craper = new PictureCropper(
                    this.viewSize, this.cropViewSize, cropRect, picture
            );
            byte[] pictureData = craper.cropPicture();

            if (!encoded) {
                ImageScanCall imageScanCall = new ImageScanCall(pictureData);
                return imageScanCall.execute();
            } else {
                String encoded = Base64.encodeToString(pictureData, Base64.NO_WRAP);
                TextScanCall scanCall = new TextScanCall(encoded, apiKey.getToken());
                return scanCall.execute();
            }
        } catch (Exception e) {
            // Every failure, including one during cropping, is kept for deliverResult and
            // signalled by a null result.
            this.exception = e;
            return null;
        }
    }

    protected void deliverResult(ScanResult scanResult) {
        super.onPostExecute(scanResult);
        // A cancelled task reports nothing, not even an error, so a stopped activity gets no
        // callback.
        if (isCancelled()) return;

        if (callback != null) {
            // A null result is reported as an error. If execute() returned null without throwing,
            // the exception passed on is null.
            if (scanResult != null) {
                callback.onResult(scanResult);
            } else {
                callback.onError(exception);
            }
        }
    }


    public void setApiKey(ScanToken apiKey) {
        this.apiKey = apiKey;
    }

    public void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    @Override
    protected ScanResult doInBackground(Void[] voids) {
        return scan(voids);
    }

    @Override
    protected void onPostExecute(ScanResult scanResult) {
        deliverResult(scanResult);
    }
}
