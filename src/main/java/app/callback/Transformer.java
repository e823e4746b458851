package app.callback;

/**
 * One-argument mapping from an input object to a result object.
 */
public interface Transformer extends db.b_2 {

    Object transform(Object input);
}
