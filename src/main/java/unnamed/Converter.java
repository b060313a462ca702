/*
 * Declares a converter that turns an error object into a value for the exception classes it
 * accepts.
 */
package unnamed;

public interface Converter<T> {
    boolean canHandle(Class<?> exceptionClass);

    T convert(Object error, Class<?> exceptionClass) throws Exception;
}
