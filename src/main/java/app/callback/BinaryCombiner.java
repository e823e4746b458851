package app.callback;

/**
 * Merges two objects into one result; argument order is kept.
 */
public interface BinaryCombiner extends db.b_2 {

    Object combine(Object a, Object b);
}
