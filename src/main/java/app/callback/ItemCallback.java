package app.callback;

/**
 * Declares no members of its own beyond those of kotlin.Function.
 */
public interface ItemCallback extends kotlin.Function<Object> {
}
