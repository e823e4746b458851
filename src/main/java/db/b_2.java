package db;

/**
 * Common marker of the function-like interfaces in app.callback.
 */
public interface b_2 {
}
