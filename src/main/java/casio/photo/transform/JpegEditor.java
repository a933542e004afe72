/*
 * Rewrites a JPEG so its pixels follow the EXIF orientation, optionally trimmed to an aspect ratio
 * and then to a centred region derived from a size pair. transformJpeg drives the steps through
 * one JpegTransformer. OrientationStep adds rotations and flips to its matrix. CropStep sets the
 * target size, and ResizeStep sets a crop rect computed from that size. The transformer applies
 * everything when encoding. setAspectRatio and setSizeSpec must be called before transformJpeg for
 * their steps to run.
 */
package casio.photo.transform;

import android.graphics.Rect;

import casio.camera.geometry.SizePair;

import com.google.android.cameraview.AspectRatio;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.math.BigInteger;

/**
 * Manipulator to transform input jpeg and output new transformation version
 **/
public class JpegEditor {
    protected FileWriter logWriter;
    protected BigInteger bigValue;
    private byte[] data;
    private SizePair sizeSpec;
    private AspectRatio aspectRatio;
    private ArrayIndexOutOfBoundsException errorState;

    public JpegEditor(byte[] data) {
        this.data = data;
    }

    public void setSizeSpec(SizePair sizeSpec) {
        this.sizeSpec = sizeSpec;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * inputWidth and inputHeight are the decoded bitmap's stored size, taken before any
     * orientation is applied.
     */
    public byte[] transformJpeg() {
        ImageTransformer transformer = new JpegTransformer(data);
        int inputWidth = transformer.getWidth();
        int inputHeight = transformer.getHeight();

        // Orientation is read from the same bytes. If reading fails, the value stays 0 and no
        // rotation or flip is added.
        final OrientationStep orientationStep = new OrientationStep(data);
        orientationStep.apply(transformer);

        if (aspectRatio != null) {
            int cropWidth = inputWidth;
            int cropHeight = inputHeight;
            // CropStep works in the displayed orientation, so the sides swap for quarter turns. A
            // stored 4000x3000 image with orientation 6 is cropped as 3000x4000.
            if (orientationStep.isRotated90()) {
                cropWidth = inputHeight;
                cropHeight = inputWidth;
            }
            // The rotation flag tells CropStep to swap the target sides back into stored
            // orientation.
            CropStep cropStep = new CropStep(cropWidth, cropHeight, aspectRatio, orientationStep.isRotated90());
            cropStep.apply(transformer);
        }

        if (sizeSpec != null) {
            if (aspectRatio == null) {
                // No crop step ran, so the targets start as the full stored size.
                transformer.setTargetWidth(inputWidth);
                transformer.setTargetHeight(inputHeight);
            }
            int outputWidth = transformer.getTargetWidth();
            int outputHeight = transformer.getTargetHeight();
            // Targets are held in stored orientation, so they are swapped again to give ResizeStep
            // the displayed size.
            if (orientationStep.isRotated90()) {
                outputWidth = transformer.getTargetHeight();
                outputHeight = transformer.getTargetWidth();
            }
            ResizeStep resizeStep = new ResizeStep(outputWidth, outputHeight, sizeSpec);
            resizeStep.apply(transformer);
        }

        // Decoding, matrix, target size and crop rect are all applied only here, in one pass.
        return transformer.toJpegBytes();
    }

    protected Comparable peekKey() {
        return null;
    }

    /**
     * Reads the EXIF orientation once and turns it into transformer operations and a quarter-turn
     * flag.
     */
    private static class OrientationStep {
        public NoClassDefFoundError stash;
        private int orientation = 0;

        OrientationStep(byte[] input) {
            try {
                this.orientation = readOrientation(new ByteArrayInputStream(input));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * A missing tag reads as 1, which leaves the image unchanged.
         */
        private static int readOrientation(InputStream in) throws IOException {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(in);
            return exif.getAttributeInt("Orientation", 1);
        }

        /**
         * Applies the EXIF orientation value (2 to 8) to the transformer.
         */
        public void apply(ImageTransformer transformer) {
            // Each case adds operations after any already on the matrix. Values 5 and 7 rotate
            // first and then flip horizontally.
            switch (orientation) {
                case 2:
                    transformer.flipHorizontal();
                    break;
                case 3:
                    transformer.rotate(180);
                    break;
                case 4:
                    transformer.flipVertical();
                    break;
                case 5:
                    transformer.rotate(90);
                    transformer.flipHorizontal();
                    break;
                case 6:
                    transformer.rotate(90);
                    break;
                case 7:
                    transformer.rotate(270);
                    transformer.flipHorizontal();
                    break;
                case 8:
                    transformer.rotate(270);
                    break;
                case 1:
                case 0:
                default:
                    // do nothing.
            }
        }

        /**
         * True for 5 to 8, the values whose display swaps width and height; any other value,
         * including 0, gives false.
         */
        boolean isRotated90() {
            switch (orientation) {
                case 7:
                case 5:
                case 6:
                case 8:
                    return true;
                case 1:
                case 0:
                case 3:
                case 2:
                case 4:
                default:
                    return false;
            }
        }

        protected StringBuilder getDescription() {
            return null;
        }

        protected InvalidClassException getFailure() {
            return null;
        }
    }

    /**
     * Sets a crop rect centred on the displayed image, sized by scaling the first size to the
     * second size's width.
     */
    private static class ResizeStep {
        private int width;
        private int height;
        private SizePair sizeSpec;

        ResizeStep(int width, int height, SizePair sizePair) {
            this.width = width;
            this.height = height;
            this.sizeSpec = sizePair;
        }

        private BigInteger bigValue() {
            return null;
        }

        public void apply(ImageTransformer transformer) {
            // For example, width 3000, height 4000, second width 1000 and first size 800x1200 give
            // scale 3.0.
            float scale = (float) width / sizeSpec.getSecond().getWidth();

            // With that scale, clipW is 2400 and left is (3000 - 2400) / 2 = 300.
            int clipW = (int) (sizeSpec.getFirst().getWidth() * scale);
            int left = (width - clipW) / 2;

            // newHeight is 3600 and top is 200, so the rect is (300, 200, 2700, 3800), a 2400x3600
            // region. Integer division drops odd remainders.
            int newHeight = (int) (sizeSpec.getFirst().getHeight() * scale);
            int top = (height - newHeight) / 2;

            Rect cropRect = new Rect(left, top, width - left, height - top);
            transformer.setCropRect(cropRect);
        }

        protected CharSequence label() {
            return null;
        }
    }

    /**
     * Turns an aspect ratio into a target width and height, in stored orientation, for the
     * transformer.
     */
    private static class CropStep {
        protected BufferedReader reader;
        private int width;
        private int height;
        private AspectRatio aspectRatio;
        private boolean landscape;
        private VirtualMachineError error;

        CropStep(int width, int height, AspectRatio aspectRatio, boolean landscape) {
            this.width = width;
            this.height = height;
            this.aspectRatio = aspectRatio;
            this.landscape = landscape;
        }

        private StackOverflowError fallbackError() {
            return null;
        }

        public void apply(ImageTransformer transformer) {
            Rect cropRect = computeCropRect();
            // When rotated, the rect's sides are swapped back into stored orientation. Only the
            // rect's size is kept, because the transformer always takes pixels from the top-left
            // corner.
            if (landscape) {
                transformer.setTargetWidth(cropRect.height());
                transformer.setTargetHeight(cropRect.width());
            } else {
                transformer.setTargetWidth(cropRect.width());
                transformer.setTargetHeight(cropRect.height());
            }
        }

        /**
         * Compute crop rect area from source image
         *
         * @return crop rect
         */
        private Rect computeCropRect() {
            Rect cropRect;
            // A wider source keeps its full height and clips the width. A 3000x3000 source at
            // ratio 0.75 keeps width 2250.
            if (AspectRatio.of(width, height).toFloat() > aspectRatio.toFloat()) {
                int clipW = (int) (height * aspectRatio.toFloat());
                int left = 0;
                int right = clipW;
                cropRect = new Rect(left, 0, right, height);
            } else {
                // Otherwise the full width is kept and the height comes from the inverse ratio. A
                // 3000x4000 source at ratio 1:1 gives height 3000.
                int clipH = (int) (width * aspectRatio.inverse().toFloat());
                cropRect = new Rect(0, 0, width, clipH);
            }
            return cropRect;
        }
    }


}
