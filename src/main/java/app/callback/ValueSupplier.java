package app.callback;

/**
 * Declares only getValue, with no argument; everything else comes from db.b_2.
 */
public interface ValueSupplier extends db.b_2 {

    Object getValue();
}
