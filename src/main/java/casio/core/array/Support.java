/*
 * Abstract, package-private class whose static defaultValue and instance loaderFor both return
 * null.
 */
package casio.core.array;

import java.security.AccessController;

abstract class Support
{
    static Object defaultValue()
    {
        return null;
    }
    strictfp ClassLoader loaderFor(AccessController controller, EnumConstantNotPresentException error)
    {
        return null;
    }

}
