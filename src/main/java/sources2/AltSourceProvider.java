package sources2;

import offers.model.Offer;

import reactive.DataStream;

public interface AltSourceProvider {
    /**
     * Same shape as SourceProvider, but the stream carries Offer values.
     */
    DataStream<Offer> getSource();
}
