package app.download

/** The download-state stream of the ringtone screens (RingtonesEventBus.state). */
typealias DownloadStateBus = app.ringtones.bus.RingtonesEventBus
