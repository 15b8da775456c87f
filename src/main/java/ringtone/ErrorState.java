/*
 * A DownloadSoundState subtype with no fields, exposed through one shared INSTANCE.
 */
package ringtone;

public final class ErrorState extends DownloadSoundState {
    public static final ErrorState INSTANCE = new ErrorState();
}
