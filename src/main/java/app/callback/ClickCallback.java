package app.callback;

/**
 * Declares no members of its own beyond those of kotlin.Function.
 */
public interface ClickCallback extends kotlin.Function<Object> {
}
