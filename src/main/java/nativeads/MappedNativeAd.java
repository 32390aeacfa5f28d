package nativeads;

/**
 * A native ad mapped from a network's own ad object.
 */
public class MappedNativeAd {
}
