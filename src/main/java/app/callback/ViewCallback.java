package app.callback;

/**
 * Declares no members of its own beyond those of kotlin.Function.
 */
public interface ViewCallback extends kotlin.Function<Object> {
}
