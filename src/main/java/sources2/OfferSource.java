package sources2;

import offers.model.Offer;

import io.reactivex.Single;

public interface AltSourceProvider {
    /**
     * Same shape as SourceProvider, but the stream carries Offer values.
     */
    Single<Offer> getSource();
}
