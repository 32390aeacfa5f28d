package nativeads;

/**
 * One asset (image) of a native ad.
 */
public class NativeAsset {
}
