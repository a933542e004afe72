package com.solriria.calc.casio.business.photo;

import android.graphics.Rect;
import android.util.Log;

import casio.camera.geometry.SizePair;
import casio.photo.transform.JpegEditor;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;
import com.otaliastudios.cameraview.PictureResult;

/**
 * Crops one captured JPEG to the area selected in the crop view. It only stores its inputs; all
 * work happens in cropPicture().
 */
public class PictureCropper {
    private final Size viewSize;
    private final Size cropViewSize;
    private Rect cropRect;
    private final PictureResult picture;

    /**
     * @param rect    rect in display screen
     * @param picture import image
     */
    PictureCropper(Size previewSize,
                   Size cropSize,
                   Rect rect,
                   PictureResult picture) {
        this.viewSize = previewSize;
        this.cropViewSize = cropSize;
        this.cropRect = rect;
        this.picture = picture;
    }

    public byte[] cropPicture() {
        Log.d("class_ImXfheCRilcHCYcsQyeKfiGcLGspRa", "onPictureTaken " + picture.getData().length);
        JpegEditor jpegEditor = new JpegEditor(picture.getData());
        // The ratio comes from the preview view's width and height, not from the captured
        // picture's own size.
        final AspectRatio aspectRatio = AspectRatio.of(viewSize.getWidth(), viewSize.getHeight());
        jpegEditor.setAspectRatio(aspectRatio);

        // The first size is the crop rect measured on screen, and the second is the crop view's
        // size, so both are in view pixels.
        SizePair sizePair = new SizePair(
                //picture size: try to crop on this size
                new Size(cropRect.width(), cropRect.height()),
                //size of the crop view. View.getWidth()
                new Size(cropViewSize.getWidth(), cropViewSize.getHeight()));
        jpegEditor.setSizeSpec(sizePair);
        return jpegEditor.transformJpeg();
    }
}
