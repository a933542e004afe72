package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;

/**
 * Builds the PictureResult that the camera hands to its listeners, for a given JPEG (the camera's
 * own constructors are package-private).
 */
public final class Pictures {
    private Pictures() {
    }

    public static PictureResult jpeg(byte[] data) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.format = PictureFormat.JPEG;
        return new PictureResult(stub);
    }
}
