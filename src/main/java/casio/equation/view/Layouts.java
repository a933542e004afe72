package casio.equation.view;

public class Layouts {

    /*
        child MeasureSpec from the parent spec, the space already used and the child's dimension
     */
    static int resolveSize(int measureSpec, int padding, int marginValue) {
        // marginValue is the child's width or height: a size of 0 or more, MATCH_PARENT or
        // WRAP_CONTENT.
        final int specMode = MeasureSpecs.MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpecs.MeasureSpec.getSize(measureSpec);
        // Space left after padding, never below 0. For example, EXACTLY 200 with 30 used leaves
        // 170.
        final int paddingValue = Math.max(0, specSize - padding);
        int resultSize = 0;
        int resultMode = 0;
        // Any other negative marginValue keeps size 0 and mode 0, so the spec is 0.
        switch (specMode) {
            // Parent has imposed an exact size on us
            case MeasureSpecs.MeasureSpec.EXACTLY:
                if (marginValue >= 0) {
                    resultSize = marginValue;
                    resultMode = MeasureSpecs.MeasureSpec.EXACTLY;
                } else if (marginValue == LayoutBase.WeightParams.MATCH_PARENT) {
                    // Child wants to be our size. So be it.
                    resultSize = paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.EXACTLY;
                } else if (marginValue == LayoutBase.WeightParams.WRAP_CONTENT) {
                    // Child wants to determine its own size. But we can't be bigger than the
                    // remaining space
                    resultSize = paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.AT_MOST;
                }
                break;
            // Parent has imposed a maximum size on us
            case MeasureSpecs.MeasureSpec.AT_MOST:
                if (marginValue >= 0) {
                    // Child wants a specific size... so be it
                    resultSize = marginValue;
                    resultMode = MeasureSpecs.MeasureSpec.EXACTLY;
                } else if (marginValue == LayoutBase.WeightParams.MATCH_PARENT) {
                    // Child wants to be our size, but our size is not fixed.
                    // Constrain child to not be bigger than us.
                    resultSize = paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.AT_MOST;
                } else if (marginValue == LayoutBase.WeightParams.WRAP_CONTENT) {
                    // Child wants to determine its own size. It can't be
                    // bigger than us.
                    resultSize = paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.AT_MOST;
                }
                break;

            // Parent asked to see how big we want to be
            case MeasureSpecs.MeasureSpec.UNSPECIFIED:
                if (marginValue >= 0) {
                    // Child wants a specific size... let him have it
                    resultSize = marginValue;
                    resultMode = MeasureSpecs.MeasureSpec.EXACTLY;
                } else if (marginValue == LayoutBase.WeightParams.MATCH_PARENT) {
                    // With useFlag, UNSPECIFIED children get size 0 instead of the remaining
                    // space.
                    resultSize = MeasureSpecs.useFlag ? 0 : paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.UNSPECIFIED;
                } else if (marginValue == LayoutBase.WeightParams.WRAP_CONTENT) {
                    resultSize = MeasureSpecs.useFlag ? 0 : paddingValue;
                    resultMode = MeasureSpecs.MeasureSpec.UNSPECIFIED;
                }
                break;
        }
        return MeasureSpecs.MeasureSpec.makeSpec(resultSize, resultMode);
    }

    /**
     * layout params with absolute and relative (start / end) margins
     */
    static class MarginLayoutParams extends LayoutParams {

        /**
         * Integer.MIN_VALUE marks an unset start or end, so any set value compares greater.
         */
        public static final int UNDEFINED = -2147483648;
        private static final int FLAG_NONE = 0;
        private static final int FLAG_4 = 0x4;
        private static final int FLAG_8 = 0x8;
        private static final int FLAG_16 = 0x10;
        private static final int FLAG_32 = 0x20;
        private static final int DIRECTION_MASK = 0x3;

        public int marginLeft;

        public int marginTop;

        public int marginRight;

        public int marginBottom;

        private int explicitStart = UNDEFINED;

        private int explicitEnd = UNDEFINED;

        // direction in the low two bits, FLAG_32 marks margins that need resolving
        byte flags;

        public MarginLayoutParams(int width, int height) {
            super(width, height);
            flags |= FLAG_4;
            flags |= FLAG_8;
            flags &= ~FLAG_32;
            flags &= ~FLAG_16;
        }

        public MarginLayoutParams(LayoutParams copy) {
            super(copy);
            flags |= FLAG_4;
            flags |= FLAG_8;
            flags &= ~FLAG_32;
            flags &= ~FLAG_16;
        }

        /* copy marginParams value to current */
        public MarginLayoutParams(MarginLayoutParams copy) {
            // Width and height are copied directly, and flags is copied too, so a pending resolve
            // carries over.
            this.width = copy.width;
            this.height = copy.height;
            this.marginLeft = copy.marginLeft;
            this.marginTop = copy.marginTop;
            this.marginRight = copy.marginRight;
            this.marginBottom = copy.marginBottom;
            this.explicitStart = copy.explicitStart;
            this.explicitEnd = copy.explicitEnd;
            this.flags = copy.flags;
        }

        public void setAbsoluteMargins(int left, int top, int right, int bottom) {
            this.marginLeft = left;
            this.marginTop = top;
            this.marginRight = right;
            this.marginBottom = bottom;
            flags &= ~FLAG_4;
            flags &= ~FLAG_8;
            // The cast is needed because the int expression would not assign to a byte. A set
            // start or end keeps a resolve pending.
            flags = (byte) (hasRelativeMargins() ? flags | FLAG_32 : flags & (~FLAG_32));
        }

        public void setEnd(int end) {
            explicitEnd = end;
            flags |= FLAG_32;
        }

        public void setStart(int start) {
            explicitStart = start;
            flags |= FLAG_32;
        }

        public int getEnd() {
            // An explicit end wins without resolving.
            if (explicitEnd != UNDEFINED) {
                return explicitEnd;
            }
            // Resolving replaces both left and right; a side with no start or end value becomes 0.
            if ((flags & FLAG_32) == FLAG_32) {
                resolveMargins();
            }
            // Direction 1 puts end on the left.
            return ((flags & DIRECTION_MASK) != 1) ? marginRight : marginLeft;
        }

        public int getStart() {
            if (explicitStart != UNDEFINED) {
                return explicitStart;
            }
            if ((flags & FLAG_32) == FLAG_32) {
                resolveMargins();
            }
            // Direction 1 puts start on the right.
            return ((flags & DIRECTION_MASK) != 1) ? marginLeft : marginRight;
        }

        public void setRelativeMargins(int start, int top, int end, int bottom) {
            explicitStart = start;
            marginTop = top;
            explicitEnd = end;
            marginBottom = bottom;
            flags |= FLAG_32;
        }

        public boolean hasRelativeMargins() {
            return explicitStart != UNDEFINED || explicitEnd != UNDEFINED;
        }

        /*
            copies the start / end margins into the left / right margins
         */
        private void resolveMargins() {
            if ((flags & FLAG_16) == FLAG_16) {
                if ((flags & FLAG_4) == FLAG_4) {
                    if (explicitStart > UNDEFINED) {
                        marginLeft = explicitStart;
                    }
                }
                if ((flags & FLAG_8) == FLAG_8) {
                    if (explicitEnd > UNDEFINED) {
                        marginRight = explicitEnd;
                    }
                }
            } else {
                if ((flags & DIRECTION_MASK) != 1) {
                    marginLeft = (explicitStart > UNDEFINED) ? explicitStart : 0;
                    marginRight = (explicitEnd > UNDEFINED) ? explicitEnd : 0;
                } else {
                    // direction 1: start is on the right
                    marginLeft = (explicitEnd > UNDEFINED) ? explicitEnd : 0;
                    marginRight = (explicitStart > UNDEFINED) ? explicitStart : 0;
                }
            }
            flags &= ~FLAG_32;
        }

        public int getDirection() {
            return flags & DIRECTION_MASK;
        }

        public void setDirection(int direction) {
            // Only 0 and 1 are accepted; other values are ignored without an error.
            if ((direction != 0)
                    && (direction != 1)) return;
            if (direction != (flags & DIRECTION_MASK)) {
                flags &= ~DIRECTION_MASK;
                flags |= (direction & DIRECTION_MASK);
                // A direction change marks a resolve only when start or end is set.
                flags = (byte) (hasRelativeMargins() ? flags | FLAG_32 : flags & (~FLAG_32));
            }
        }

    }

    /**
     * width and height of a view
     */
    public static class LayoutParams {

        /**
         * Values of 0 or more are exact sizes for resolveSize.
         */
        public static final int MATCH_PARENT = -1;

        public static final int WRAP_CONTENT = -2;

        public int width;

        public int height;

        LayoutParams() {
        }


        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public LayoutParams(LayoutParams source) {
            this.width = source.width;
            this.height = source.height;
        }

    }

}
