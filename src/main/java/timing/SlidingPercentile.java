/*
 * Keeps a sliding window of weighted float samples whose total weight never exceeds maxWeight. It
 * drops or trims the oldest samples as new ones arrive. One list is lazily re-sorted, by insertion
 * index when adding and by value when reading a percentile. sortedBy records the current order so
 * repeated calls of the same kind skip the sort. Removed samples go into a pool of up to five for
 * reuse.
 */
package timing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// maxWeight 以内の重みを持つサンプルの値の、パーセンタイルを計算するクラス
public class SlidingPercentile {
    private static final Comparator<Sample> INDEX_COMPARATOR = (s1, s2) -> s1.index - s2.index;
    private static final Comparator<Sample> VALUE_COMPARATOR = (s1, s2) -> Float.compare(s1.value, s2.value);

    private final int maxWeight;
    private final Sample[] recycledSamples;
    private final ArrayList<Sample> samples;

    /**
     * -1 means unsorted, 1 means sorted by index, and 0 means sorted by value.
     */
    private int sortedBy;
    private int totalWeight;
    private int nextIndex;
    private int recycledCount;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortedBy = -1;
    }

    private void sortByIndex() {
        if (this.sortedBy != 1) {
            Collections.sort(this.samples, INDEX_COMPARATOR);
            this.sortedBy = 1;
        }
    }

    private void sortByValue() {
        if (this.sortedBy != 0) {
            Collections.sort(this.samples, VALUE_COMPARATOR);
            this.sortedBy = 0;
        }
    }

    public void addSample(int weight, float value) {
        // Index order is required so that samples.get(0) is the oldest sample when trimming below.
        this.sortByIndex();
        final Sample newSample;
        if (this.recycledCount > 0) {
            // Reuses the most recently pooled sample instead of allocating a new one.
            newSample = this.recycledSamples[--this.recycledCount];
        } else {
            newSample = new Sample();
        }
        newSample.index = this.nextIndex++;
        newSample.weight = weight;
        newSample.value = value;
        this.samples.add(newSample);
        this.totalWeight += weight;
        // maxWeight を超えた分を古いサンプルから順に削る
        while (this.totalWeight > this.maxWeight) {
            final var excessWeight = this.totalWeight - this.maxWeight;
            final var oldestSample = this.samples.get(0);
            final var sampleWeight = oldestSample.weight;
            // With maxWeight 10, weights 4 and 4 plus a new 5 give a total of 13 and an excess of
            // 3. The oldest sample weighs 4, which is more than 3, so it is trimmed to 1, bringing
            // the total to 10. A sample no heavier than the excess is removed whole instead.
            if (sampleWeight <= excessWeight) {
                this.totalWeight -= sampleWeight;
                this.samples.remove(0);
                if (this.recycledCount < 5) {
                    this.recycledSamples[this.recycledCount++] = oldestSample;
                }
            } else {
                oldestSample.weight = sampleWeight - excessWeight;
                this.totalWeight -= excessWeight;
            }
        }
    }

    public float getPercentile(float percentile) {
        this.sortByValue();
        // With sorted weights 1, 1, 2 and a percentile of 0.5, the desired weight is 2.0; the
        // running sum reaches 2 at the second sample, whose value is returned.
        final var desiredWeight = percentile * this.totalWeight;
        var accumulatedWeight = 0;
        for (var i = 0; i < this.samples.size(); i++) {
            final var sample = this.samples.get(i);
            accumulatedWeight += sample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return sample.value;
            }
        }
        // An empty window gives NaN. If the loop never reaches the desired weight, as with a
        // percentile above 1, the largest value is returned.
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }

    public void reset() {
        this.samples.clear();
        // The recycle pool is kept, and nextIndex restarts at 0 because no old samples remain to
        // be ordered against.
        this.sortedBy = -1;
        this.nextIndex = 0;
        this.totalWeight = 0;
    }

    private static class Sample {
        public int index;
        public int weight;
        public float value;
    }

}
