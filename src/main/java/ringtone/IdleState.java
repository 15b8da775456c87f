/*
 * DownloadSoundState subtype with no fields; INSTANCE is the one object this class creates itself.
 */
package ringtone;

public final class IdleState extends DownloadSoundState {
    public static final IdleState INSTANCE = new IdleState();
}
