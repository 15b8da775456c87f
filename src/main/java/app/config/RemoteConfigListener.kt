package app.config

/**
 * Listener slot that RemoteConfigStore keeps for remote-config updates.
 */
interface RemoteConfigListener
