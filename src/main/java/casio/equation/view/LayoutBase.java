/*
 * Base class with a buffered input stream field and protected getters, plus the nested
 * WeightParams, which adds a gravity and a layout weight to margin layout params. Each
 * WeightParams constructor reaches a Layouts.MarginLayoutParams constructor, which sets the sizes
 * and the margin and flag state.
 */
package casio.equation.view;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.Writer;

public class LayoutBase {

    protected BufferedInputStream stream;
    private System system;

    protected Writer getWriter() {
        return null;
    }

    protected BufferedOutputStream getOutputStream() {
        return null;
    }

    protected Double getScale() {
        return null;
    }

    protected NoSuchMethodError getMissingMethod() {
        return null;
    }


    public static class WeightParams extends Layouts.MarginLayoutParams {

        /**
         * Starts at -1; only the WeightParams copy constructor changes it.
         */
        public int gravity = -1;
        public float weight = 0;

        private FilterWriter filter;

        public WeightParams(int width, int height) {
            super(width, height);
        }

        public WeightParams(int width, int height, float weight) {
            super(width, height);
            this.weight = weight;
        }

        public WeightParams(WeightParams copy) {
            // A WeightParams argument selects the MarginLayoutParams copy constructor, which
            // copies sizes, margins and flags; weight and gravity are copied here.
            super(copy);
            weight = copy.weight;
            gravity = copy.gravity;
        }

        public WeightParams(Layouts.MarginLayoutParams source) {
            // Chosen by the static type, so a WeightParams passed as a MarginLayoutParams keeps
            // weight 0 and gravity -1.
            super(source);
        }

        public WeightParams(Layouts.LayoutParams source) {
            super(source);
        }

        protected LineNumberReader reader;
        protected StringBuilder builder;

        private FileInputStream openStream() {
            return null;
        }

        protected Long getTimestamp() {
            return null;
        }

        public BufferedWriter getWriter() {
            return null;
        }

    }
}
