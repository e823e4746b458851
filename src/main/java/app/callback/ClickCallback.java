package app.callback;

/**
 * Declares no members of its own beyond those of db.b_2.
 */
public interface ClickCallback extends db.b_2 {
}
