/*
 * Abstraction of committed input content: content and link URIs, description, permission request
 * and the raw object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();

    ClipDescription getDescription();
}
