package app.callback;

/**
 * Declares no members of its own beyond those of kotlin.Function.
 */
public interface RefreshCallback extends kotlin.Function<Object> {
}
