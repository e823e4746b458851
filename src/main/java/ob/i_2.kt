@file:JvmName("i_2")
package ob

/** Parameter null-check: [name] is the parameter that must not be null. */
fun e(value: Any?, name: String) {
    if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
}

/** Expression null-check: [expression] is the source text of the value that must not be null. */
fun d(value: Any?, expression: String) {
    if (value == null) throw NullPointerException("$expression must not be null")
}

/** checkNotNull, the `!!` of Kotlin. */
fun b(value: Any?) {
    if (value == null) throw NullPointerException()
}

/** Thrown when a lateinit property is read before it was set. */
fun p(propertyName: String) {
    throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}
