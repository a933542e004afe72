/*
 * Marks methods, kept at runtime for reflection, with a Bindable subtype that defaults to Bindable
 * itself when none is given.
 */
package casio.camera.annotation;

import casio.camera.core.Bindable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Binding
{
    Class<? extends Bindable> value() default Bindable.class;
}
