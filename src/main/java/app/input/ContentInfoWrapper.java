/*
 * Implements ContentInfo2 by forwarding each call to one InputContentInfo held for the wrapper's
 * lifetime.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wrapper, that allows to separate {@link ContentInfo2} logic from {@link InputContentInfo} object.
 */
public final class ContentInfoWrapper implements ContentInfo2 {

    public final InputContentInfo inputContentInfo;

    /**
     * Takes an untyped object and casts it, so passing anything other than an InputContentInfo
     * throws ClassCastException here.
     */
    public ContentInfoWrapper(Object inputContentInfo) {
        this.inputContentInfo = (InputContentInfo) inputContentInfo;
    }

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }

    /**
     * Returns the same wrapped instance rather than a copy, so platform APIs that need an
     * InputContentInfo can take it directly.
     */
    @Override
    public final Object unwrap() {
        return inputContentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }
}
