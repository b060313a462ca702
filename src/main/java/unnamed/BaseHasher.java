package unnamed;

/** Base of the hashers that take their input as primitive values. */
public abstract class BaseHasher implements ByteSink {
}
