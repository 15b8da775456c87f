package app.settings.state;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.d0_2;

import app.ads.AdsManager;
import app.io.Closeables;

public final class SettingsViewModel extends c1_2
{
	/**
	 * Both texts start empty rather than null.
	 */
	public String title = "";

	public String subtitle = "";

	public AdsManager config;

	public Closeables session;

	public d0_2 eventQueue;
}
