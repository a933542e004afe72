/*
 * Extends LayoutBase with a few fields and getters, and nests ExtendedParams, a WeightParams
 * subtype that adds an index and a step. The size constructors first let the WeightParams chain
 * set sizes, weight and gravity, then set index to -1 and step to 1.
 */
package casio.equation.view;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FilterWriter;
import java.io.NotSerializableException;
import java.nio.ShortBuffer;

class ExtendedBase extends LayoutBase {

    public Class type;

    protected File file;
    protected VerifyError verifier;
    protected NotSerializableException serialError;

    private BufferedOutputStream getStreamInternal() {
        return null;
    }

    public Integer getNumber() {
        return null;
    }

    public ShortBuffer getShortBuffer() {
        return null;
    }

    public static class ExtendedParams extends LayoutBase.WeightParams {

        private StringBuffer buffer;
        public int index;
        public int step;
        public Long stamp;
        public FilterWriter writer;

        public ExtendedParams() {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; weight stays 0.
            super(-1, -2);
            this.index = -1;
            step = 1;
        }

        public ExtendedParams(int width, int height) {
            super(width, height);
            this.index = -1;
            step = 1;
        }

        public ExtendedParams(int width, int height, float weight) {
            super(width, height, weight);
            this.index = -1;
            this.step = 1;
        }

        public ExtendedParams(int index) {
            // Chains to the no-argument constructor for MATCH_PARENT by WRAP_CONTENT sizes and
            // step 1, then replaces the default index of -1.
            this();
            this.index = index;
        }

        public ExtendedParams(Layouts.MarginLayoutParams source) {
            // Copies sizes, margins and flags only, and the LayoutParams constructor below copies
            // only width and height; in both, weight and gravity keep their defaults even for a
            // WeightParams source, and index and step stay at the int default 0.
            super(source);
        }

        public ExtendedParams(Layouts.LayoutParams source) {
            super(source);
        }

        private File openFile() {
            return null;
        }

        protected Void resetState() {
            return null;
        }
    }
}
