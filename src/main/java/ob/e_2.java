package ob;

/**
 * Marks the synthetic constructors that take a mask of defaulted arguments, so that they never
 * clash with a real constructor of the same parameters.
 */
public final class e_2 {
}
