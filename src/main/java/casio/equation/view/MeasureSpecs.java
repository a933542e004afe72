package casio.equation.view;

class MeasureSpecs {

    public static final int NONE = 0;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int STATE_NONE = 0;
    /**
     * Size is the low 24 bits, state the high 8 bits, and FLAG_BIT_24 is the lowest state bit.
     */
    public static final int SIZE_MASK = 16777215;
    public static final int FLAG_16 = 16;
    public static final int STATE_MASK = -16777216;
    public static final int FLAG_BIT_24 = 16777216;
    public static final int STATE_ONE = 1;

    static boolean useFlag;

    private static boolean useStrictFlag;

    public static class MeasureSpec {

        /**
         * Mode is the top two bits and size the low 30 bits.
         */
        private static final int MODE_MASK = -1073741824;
        private static final int MODE_SHIFT = 30;
        public static final int UNSPECIFIED = 0;
        public static final int EXACTLY = 1073741824;
        public static final int AT_MOST = -2147483648;

        /*
            returns size from MeasureSpec
         */
        public static int getSize(int measureSpec) {
            // For example, getSize(0x40000064) is 100.
            return measureSpec & ~MODE_MASK;
        }

        /*
            make a MeasureSpec with size and mode flag
         */
        public static int makeSpec(int width, int mode) {
            if (useStrictFlag) {
                // The parts are added, not masked, so width must fit in the low 30 bits.
                return width + mode;
            }
            // For example, makeSpec(100, EXACTLY) gives 0x40000064.
            return (width & ~MODE_MASK) | (mode & MODE_MASK);
        }

        /*
            returns a mode of MeasureSpec
         */
        public static int getMode(int measureSpec) {
            return measureSpec & MODE_MASK;
        }

        /*
            like makeSpec, but returns 0 for an unspecified mode when useFlag is set
         */
        public static int makeSafeSpec(int width, int flag) {
            if (useFlag && flag == 0) {
                return 0;
            }
            return makeSpec(width, flag);
        }

    }

    public static int combineSizes(int childWidthSize, int childState) {
        return childWidthSize | childState;
    }

    /*
        size limited by the parent MeasureSpec, with FLAG_BIT_24 set when the parent's
        at-most size is too small, combined with the state bits of state
     */
    public static int combineState(int childWidthSize, int parentWidthMeasureSpec, int state) {
        final int parentWidthSize = MeasureSpec.getSize(parentWidthMeasureSpec);
        final int parentWidthMode = MeasureSpec.getMode(parentWidthMeasureSpec);
        switch (parentWidthMode) {
            case MeasureSpec.AT_MOST:
                if (parentWidthSize < childWidthSize) {
                    // With a parent AT_MOST 50 and a child of 80, the result is FLAG_BIT_24 | 50.
                    childWidthSize = FLAG_BIT_24 | parentWidthSize;
                }
                break;
            case MeasureSpec.EXACTLY:
                childWidthSize = parentWidthSize;
                break;
        }
        return childWidthSize | (state & STATE_MASK);
    }

    /*
        combineState() without the state bits
     */
    public static int combineSizeOnly(int size, int measureSpec) {
        // The mask also drops FLAG_BIT_24, leaving just the limited size.
        return combineState(size, measureSpec, NONE) & SIZE_MASK;
    }

    /*
        the spec size for AT_MOST and EXACTLY, otherwise the given size
     */
    public static int resolveSpec(int size, int measureSpec) {
        int resultSize = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                resultSize = size;
                break;

            // AT_MOST returns the spec size even when the given size is smaller.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                resultSize = specSize;
                break;
        }
        return resultSize;
    }
}
