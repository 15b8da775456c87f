package ringtone

/** Published when the sound has been saved (and applied, for a set-as job). */
object DownloadInProgress : DownloadSoundState()
