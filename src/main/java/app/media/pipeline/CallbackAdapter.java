/*
 * Turns a load event into a util.Consumer callback that works on the listener object passed to
 * invoke. For kind 0 it records the loaded track's format as pending on a MetricsListener, tagged
 * with the session id of the event's period. Any other kind only null-checks the argument.
 */
package app.media.pipeline;

import metrics.PendingFormat;

import player.Format;
import player.MediaTimeline;

import source.MediaLoadData;
import source.PeriodId;

public final class CallbackAdapter implements util.Consumer {
    public final int kind;
    public final EventSource owner;
    public final MediaLoadData source;

    public CallbackAdapter(EventSource owner, MediaLoadData source, int i) {
        this.kind = i;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                MetricsListener component = (MetricsListener) (EventTarget) obj;
                // getClass() works as a null check here: a null listener throws
                // NullPointerException before any state is read.
                component.getClass();
                EventSource owner1 = this.owner;
                // Events whose owner has no periodId are dropped without touching the listener.
                if (owner1.periodId != null) {
                    MediaLoadData source1 = this.source;
                    Format format = source1.trackFormat;
                    format.getClass();
                    SessionManager loader = component.sessionManager;
                    PeriodId info = owner1.periodId;
                    info.getClass();
                    MediaTimeline timeline = owner1.timeline;
                    String value;
                    // getOrAddSession runs under the SessionManager's own monitor. The window
                    // index comes from looking up the period uid in the timeline, with
                    // loader.period passed as the period object to fill.
                    synchronized (loader) {
                        value = loader.getOrAddSession(timeline.getPeriodByUid(info.periodUid, loader.period).windowIndex, info).sessionId;
                    }
                    int id = source1.trackSelectionReason;
                    PendingFormat item = new PendingFormat(format, id, value, 1);
                    // route the format to the pending slot for its track type
                    int kind1 = source1.trackType;
                    // Track type 0 falls past the nested ifs to the video slot, as does type 2.
                    // Type 1 goes to audio, type 3 to text, and any other type is discarded.
                    // Example: a trackType of 3 takes the branch that stores pendingTextFormat and
                    // returns.
                    if (kind1 != 0) {
                        if (kind1 == 1) {
                            component.pendingAudioFormat = item;
                            return;
                        } else {
                            if (kind1 != 2) {
                                if (kind1 != 3) {
                                    return;
                                }
                                component.pendingTextFormat = item;
                                return;
                            }
                        }
                    }
                    component.pendingVideoFormat = item;
                    return;
                }
                return;
            default:
                ((EventTarget) obj).getClass();
                return;
        }
    }
}
