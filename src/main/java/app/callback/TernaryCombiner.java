/*
 * Declares a three-argument combine operation on top of kotlin.Function.
 */
package app.callback;

public interface TernaryCombiner extends kotlin.Function<Object> {

    Object combine(Object a, Object b, Object c);
}
