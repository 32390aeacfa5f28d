package app.loader;

/** Iterates over the media chunks that follow a queue, one iterator per track. */
public interface ChunkIterator {
}
