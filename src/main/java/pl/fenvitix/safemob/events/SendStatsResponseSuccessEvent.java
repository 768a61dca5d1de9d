package pl.fenvitix.safemob.events;

import app.callback.b_2;

import java.util.List;

import m.d_2;

public class SendStatsResponseSuccessEvent<T> extends b_2<d_2<T>> {

    /**
     * Carries the stats ids with the response. The list is stored, not copied.
     */
    public SendStatsResponseSuccessEvent(List<Long> idsEvent) {
        this.idsEvent = idsEvent;
    }

    public List<Long> getIdsEvent() {
        return idsEvent;
    }

    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }

    private List<Long> idsEvent;
}
