package app.callback;

/**
 * Declares no members of its own beyond those of db.b_2.
 */
public interface CloseCallback extends db.b_2 {
}
