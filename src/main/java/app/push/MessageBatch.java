/*
 * Holds a header, an item list, options and an id in final fields.
 */
package app.push;

import com.google.firebase.messaging.p_2;

import java.util.Collections;
import java.util.List;

public final class MessageBatch {

    public static final int DEFAULT_FLAGS = 0;

    public final MessageHeader header;
    public final List items;
    public final Registry options;
    public final String id;

    static {
        // Evaluated at class load for its side effects; the result is unused
        Collections.unmodifiableList((List) new p_2(10).f);
    }

    /**
     * The list is stored as passed, without a copy, so later changes made by the caller show
     * through items.
     */
    public MessageBatch(MessageHeader header, List items, Registry options, String id) {
        this.header = header;
        this.items = items;
        this.options = options;
        this.id = id;
    }
}
