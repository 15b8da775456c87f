/*
 * Read-only accessors for a media item's ids, display texts, icon and art URIs, artist and media
 * URI.
 */
package app.deeplink;

public interface MediaItemInfo {
    String getItemTitle();

    String getItemMediaID();

    String getItemDisplayTitle();

    String getItemDisplaySubtitle();

    String getItemDisplayDescription();

    String getItemDisplayIconUri();

    String getItemAlbumArtUri();

    String getItemArtist();

    String getItemMediaUri();
}
