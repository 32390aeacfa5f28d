package nativeads;

/**
 * The publisher-provided id of a targeting request.
 */
public class PublisherProvidedId {
}
