/*
 * Abstract camera preview. Subclasses supply the View, Surface, readiness, scale and orientation,
 * and the base class stores the camera id and preview size from setCameraInfo and the display size
 * from setDisplaySize, then exposes them through getters.
 */
package casio.camera.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.ObjectStreamField;

public abstract class Preview
{
    private Callback callback;
    protected int cameraId;
    protected int previewWidth;
    protected int previewHeight;
    private int displayWidth;
    private int displayHeight;
    private ObjectStreamField streamField;

    public abstract View getView();

    public abstract Surface getSurface();

    /**
     * Package-private, so only code in this package can set the camera id and preview size.
     */
    void setCameraInfo(int cameraId, int previewWidth, int previewHeight) {
        this.cameraId = cameraId;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void setCallback(Callback callback) { this.callback = callback; }

    public abstract boolean isReady();

    /**
     * Calls the callback registered by setCallback; if none was set this throws
     * NullPointerException, so setCallback must come first.
     */
    protected void notifyCallback() { callback.onReady(); }

    public abstract float getScaleX();

    public abstract float getScaleY();

    public abstract void setOrientation(int degrees);

    protected Integer displayOrientation;

    SurfaceHolder getSurfaceHolder() { return null; }

    SurfaceTexture getSurfaceTexture() { return null; }

    public Double getDensity() { return null; }

    public int getCameraId() { return cameraId; }

    public int getDisplayWidth() { return displayWidth; }

    public int getDisplayHeight() { return displayHeight; }

    public int getPreviewWidth() { return previewWidth; }

    public int getPreviewHeight() { return previewHeight; }

    interface Callback
    {
        void onReady();
    }
}
