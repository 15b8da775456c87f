package ringtone

/** State of a sound download or set-as job, published by RingtoneDownloader and RingtoneSetter. */
abstract class DownloadSoundState
