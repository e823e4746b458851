package app.callback;

/**
 * Merges three objects into one result; argument order is kept.
 */
public interface TernaryCombiner extends db.b_2 {

    Object combine(Object a, Object b, Object c);
}
