/*
 * An abstract holder of a marker byte; getLoader returns null here.
 */
package casio.calculator.display;

abstract class LoaderHolder {
      protected Byte marker;

    public ClassLoader getLoader() {
        return null;
    }
}
