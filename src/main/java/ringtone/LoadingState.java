/*
 * DownloadSoundState subtype with no fields, whose shared INSTANCE can be compared by identity.
 */
package ringtone;

public final class LoadingState extends DownloadSoundState {
    public static final LoadingState INSTANCE = new LoadingState();
}
