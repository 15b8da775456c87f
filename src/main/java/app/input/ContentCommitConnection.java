/*
 * Intercepts content commits on an input connection so a listener can handle them before the
 * wrapped target connection does.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.holder.TypedHolder;

/**
 * Extension of {@link InputConnectionWrapper} which binds {@link #commitContent(InputContentInfo, int, Bundle)}
 * method to provided listener.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CallbackDispatcher listener;

    public ContentCommitConnection(InputConnection target, CallbackDispatcher listener) {
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TypedHolder info = null;

        // The listener gets null when there is no content info or the platform is below API 25,
        // where InputContentInfo does not exist.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            info = new TypedHolder(new ContentInfoWrapper(inputContentInfo), 7);
        }

        // A true result consumes the commit. Otherwise the commit goes to the target unchanged.
        if (listener.commitContent(info, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
