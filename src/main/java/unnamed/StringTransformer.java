/*
 * Single-method function from one string to another, usable as a lambda.
 */
package unnamed;

public interface StringTransformer {
    String transform(String content);
}
