package sources2;

import offers.model.LocationState;

import reactive.DataStream;

public interface SourceProvider {
    /**
     * Supplies LocationState values as a DataStream.
     */
    DataStream<LocationState> getSource();
}
