/*
 * Declares a one-argument transform operation on top of kotlin.Function.
 */
package app.callback;

public interface Transformer extends kotlin.Function<Object> {

    Object transform(Object input);
}
