package app.callback;

/**
 * Declares only getValue, with no argument; everything else comes from kotlin.Function.
 */
public interface ValueSupplier extends kotlin.Function<Object> {

    Object getValue();
}
