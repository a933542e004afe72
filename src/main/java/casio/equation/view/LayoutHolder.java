/*
 * Holds a nested HolderParams, a WeightParams subtype whose width is set to MATCH_PARENT (-1) in
 * every constructor, while height and weight come from the arguments or the source.
 */
package casio.equation.view;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.Buffer;
import java.nio.BufferOverflowException;

class LayoutHolder {

    private ClassCircularityError error;

    private Buffer getBuffer() {
        return null;
    }

    public FileDescriptor getDescriptor() {
        return null;
    }

    public static class HolderParams extends LayoutBase.WeightParams {

        protected File file;
        public AssertionError failure;
        protected StringBuilder label;
        protected BufferOverflowException overflow;

        public HolderParams() {
            super(-1, -2);
        }

        public HolderParams(int width, int height) {
            // The width argument is not read; a call with (200, 40) gives width -1 and height 40.
            super(-1, height);
        }

        public HolderParams(int width, int height, float weight) {
            super(-1, height, weight);
        }

        public HolderParams(Layouts.MarginLayoutParams source) {
            super(source);
            // the width always matches the parent; only the height is taken over
            width = MATCH_PARENT;
            // Only a HolderParams source passes on its weight; gravity stays -1.
            if (source instanceof HolderParams) this.weight = ((HolderParams) source).weight;
        }


        public HolderParams(Layouts.LayoutParams source) {
            super(source);
            width = MATCH_PARENT;
        }

    }

}
