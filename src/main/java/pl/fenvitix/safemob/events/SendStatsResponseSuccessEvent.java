/*
 * A callback event whose response is an Observable of T, with the list of Long ids it concerns
 * added. getResponse only delegates to the parent.
 */
package pl.fenvitix.safemob.events;

import app.callback.event.CallbackEvent;

import java.util.List;

import rx.Observable;

public class SendStatsResponseSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    public SendStatsResponseSuccessEvent(List<Long> idsEvent) {
        this.idsEvent = idsEvent;
    }

    public List<Long> getIdsEvent() {
        return idsEvent;
    }

    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }

    private List<Long> idsEvent;
}
