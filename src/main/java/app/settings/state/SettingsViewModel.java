/*
 * A ViewModel holding a title and a subtitle, both starting as empty strings, plus ads, session
 * and live-data fields that stay null until assigned.
 */
package app.settings.state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.ads.AdsManager;
import app.io.Closeables;

public final class SettingsViewModel extends ViewModel
{
	public String title = "";

	public String subtitle = "";

	public AdsManager config;

	public Closeables session;

	public LiveData eventQueue;
}
