package upstream;

/** Describes the data that a {@link LoadSource} opens. */
public final class LoadSpec {
}
