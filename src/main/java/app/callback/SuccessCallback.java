package app.callback;

/**
 * Declares no members of its own beyond those of db.b_2.
 */
public interface SuccessCallback extends db.b_2 {
}
