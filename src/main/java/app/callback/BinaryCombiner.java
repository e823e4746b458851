/*
 * Declares a two-argument combine operation on top of kotlin.Function.
 */
package app.callback;

public interface BinaryCombiner extends kotlin.Function<Object> {

    Object combine(Object a, Object b);
}
