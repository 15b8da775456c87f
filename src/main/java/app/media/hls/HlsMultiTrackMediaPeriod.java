/*
 * Exposes a manifest's stream elements as a media period that plays several tracks at once. The
 * constructor turns each stream element into one track group. selectTracks then keeps or creates
 * one chunk-stream object per selected track. Each load query (continue, buffered position, next
 * load position, isLoading, reevaluate) goes to a composite loader built over the current array of
 * those objects. The array and the composite loader are replaced together, so they stay in step.
 * prepare must run before any load request is forwarded, since prepare is where the callback is
 * stored.
 */
package app.media.hls;

import app.media.upstream.Allocator;
import app.media.upstream.DataSource;
import app.media.upstream.LoaderErrorThrower;
import app.media.upstream.TransferListener;

import app.media.core.SeekParameters;
import app.media.core.Format;

import app.media.source.MediaPeriodCallback;
import app.media.source.MediaPeriod;
import app.media.source.SampleStream;
import app.media.source.ContinueLoadingCallback;
import app.media.source.SetAsTypeSwitchMap;
import app.media.source.MediaSourceEventDispatcher;
import app.media.source.TrackGroup;
import app.media.source.TrackGroupArray;

import app.media.selection.TrackSelection;
import app.media.manifest.StreamManifest;

import java.util.ArrayList;

import app.media.loading.LoadCategoryCoroutine;

import app.media.drm.DrmEventDispatcher;
import app.media.drm.DrmSessionManager;

import app.deeplink.AppUtils;

import app.media.chunk.LoadCategoriesCoroutine;

import app.holder.TypedHolder;

public final class HlsMultiTrackMediaPeriod implements MediaPeriod, ContinueLoadingCallback
{
	/**
	 * Set in prepare and null before that, so onContinueLoadingRequested needs prepare to have run
	 * first.
	 */
	public MediaPeriodCallback callback;

	public StreamManifest manifest;

	public final LoadCategoryCoroutine loader;

	public final TransferListener transferListener;

	public final LoaderErrorThrower errorThrower;

	public final DrmSessionManager drmSessionManager;

	public final DrmEventDispatcher drmEventDispatcher;

	public final app.media.policy.LoadCategoryCoroutine loadErrorPolicy;

	public final MediaSourceEventDispatcher eventDispatcher;

	public final Allocator allocator;

	public final AppUtils loaderFactory;

	public final TrackGroupArray trackGroups;

	/**
	 * One entry per currently selected track, empty until the first selectTracks call.
	 */
	public LoadCategoriesCoroutine[] periods;

	public TypedHolder compositeLoader;

	public HlsMultiTrackMediaPeriod(
		StreamManifest params,
		LoadCategoryCoroutine loader,
		TransferListener transferListener,
		AppUtils loaderFactory,
		DrmSessionManager drmSessionManager,
		DrmEventDispatcher drmEventDispatcher,
			app.media.policy.LoadCategoryCoroutine loadErrorPolicy,
			MediaSourceEventDispatcher eventDispatcher,
			LoaderErrorThrower errorThrower,
		Allocator allocator
	) {
		this.manifest = params;
		this.loader = loader;
		this.transferListener = transferListener;
		this.errorThrower = errorThrower;
		this.drmSessionManager = drmSessionManager;
		this.drmEventDispatcher = drmEventDispatcher;
		this.loadErrorPolicy = loadErrorPolicy;
		this.eventDispatcher = eventDispatcher;
		this.allocator = allocator;
		this.loaderFactory = loaderFactory;
		// Group n takes its id from n, e.g. the third element becomes group "2", and each format
		// is copied with the DRM type the session manager resolves for it.
		TrackGroup[] maps = new TrackGroup[params.streamElements.length];
		for (int n = 0; n < params.streamElements.length; ++n)
		{
			Format[] formats = params.streamElements[n].formats;
			Format[] newFormats = new Format[formats.length];
			for (int n2 = 0; n2 < formats.length; ++n2)
			{
				Format format = formats[n2];
				newFormats[n2] = format.copyWithDrmType(drmSessionManager.resolveDrmType(format));
			}
			maps[n] = new TrackGroup(Integer.toString(n), newFormats);
		}
		this.trackGroups = new TrackGroupArray(maps);
		LoadCategoriesCoroutine[] periods = new LoadCategoriesCoroutine[0];
		this.periods = periods;
		// getClass() throws NullPointerException when the factory is null, since the static
		// wrapAll call below never touches it.
		loaderFactory.getClass();
		// loader that drives all current chunk streams together
		this.compositeLoader = AppUtils.wrapAll(periods);
	}

	@Override
	public final boolean continueLoading(long position)
	{
		return this.compositeLoader.continueLoading(position);
	}

	@Override
	public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters query)
	{
		// Only the first period whose primary track type is 2 decides the adjustment; with no such
		// period the position comes back unchanged.
		for (LoadCategoriesCoroutine period : periods)
		{
			if (period.primaryTrackType == 2)
			{
				return period.chunkSource.getAdjustedSeekPositionUs(positionUs, query);
			}
		}
		return positionUs;
	}

	@Override
	public final long getBufferedPositionUs()
	{
		return compositeLoader.getBufferedPositionUs();
	}

	@Override
	public final long getNextLoadPositionUs()
	{
		return compositeLoader.getNextLoadPositionUs();
	}

	@Override
	public final TrackGroupArray getTrackGroups()
	{
		return trackGroups;
	}

	@Override
	public final boolean isLoading()
	{
		return this.compositeLoader.isLoading();
	}

	@Override
	public final void maybeThrowPrepareError()
	{
		this.errorThrower.maybeThrowError();
	}

	@Override
	public final void discardBuffer(long position, boolean toKeyframe)
	{
		for (LoadCategoriesCoroutine c : this.periods)
		{
			c.discardBuffer(position, toKeyframe);
		}
	}

	@Override
	public final void prepare(MediaPeriodCallback callback, long offset)
	{
		this.callback = callback;
		callback.onPrepared(this);
	}

	@Override
	public final void reevaluateBuffer(long offset)
	{
		this.compositeLoader.reevaluateBuffer(offset);
	}

	@Override
	public final long seekToUs(long offset)
	{
		LoadCategoriesCoroutine[] periods = this.periods;
		// Every period seeks to the same position and the requested position is reported as
		// reached, e.g. 5,000,000 in gives 5,000,000 out.
		for (LoadCategoriesCoroutine period : periods)
		{
			period.seekToUs(offset);
		}
		return offset;
	}

	@Override
	public final void onContinueLoadingRequested(SetAsTypeSwitchMap sequenceable)
	{
		this.callback.onContinueLoadingRequested(this);
	}

	/**
	 * The returned value equals Long.MIN_VALUE + 1.
	 */
	@Override
	public final long readDiscontinuity()
	{
		// no discontinuity to report
		return -9223372036854775807L;
	}

	@Override
	public final long selectTracks(
		TrackSelection[] trackSelections,
		boolean[] mayRetainStreamFlags,
		SampleStream[] streams,
		boolean[] streamResetFlags,
		long offset
	) {
		// Collects the streams kept from before plus those created below; this list becomes the
		// new periods array.
		ArrayList<LoadCategoriesCoroutine> oldStreams = new ArrayList<LoadCategoriesCoroutine>();
		// All four arrays are read at the same index i, so each must be at least as long as
		// trackSelections.
		for (int i = 0; i < trackSelections.length; ++i)
		{
			if (streams[i] != null)
			{
				LoadCategoriesCoroutine period = (LoadCategoriesCoroutine) streams[i];
				TrackSelection selection = trackSelections[i];
				// A stream stays only if slot i still has a selection and may be retained, and its
				// chunk source gets the new selection in place. Otherwise it is released and the
				// slot is cleared, so the block below can refill it.
				if ((selection != null) && (mayRetainStreamFlags[i]))
				{
					((SegmentChunkSource) period.chunkSource).trackSelection = selection;
					oldStreams.add(period);
				} else {
					period.release(null);
					streams[i] = null;
				}
			}
			// An empty slot with a selection gets a new stream. The selection's group, which must
			// be one of this period's groups, picks the manifest element. A fresh data source,
			// reporting to the transfer listener when there is one, feeds the new chunk source.
			if ((streams[i] == null) && (trackSelections[i] != null))
			{
				TrackSelection selection = trackSelections[i];
				TrackGroup track = selection.getTrackGroup();
				int groupIndex = trackGroups.indexOf(track);
				DataSource dataSource = loader.dataSourceFactory.createDataSource();
				if (transferListener != null)
				{
					dataSource.addTransferListener(transferListener);
				}
				SegmentChunkSource sampleSource = new SegmentChunkSource(
					errorThrower,
					manifest,
					groupIndex,
					selection,
					dataSource
				);
				LoadCategoriesCoroutine period = new LoadCategoriesCoroutine(
					manifest.streamElements[groupIndex].type,
					null,
					null,
					sampleSource,
					this,
					allocator,
					offset,
					drmSessionManager,
					drmEventDispatcher,
					loadErrorPolicy,
					eventDispatcher
				);
				oldStreams.add(period);
				streams[i] = period;
				// Tells the caller that this slot now holds a new stream.
				streamResetFlags[i] = true;
			}
		}
		// Released streams were never added to the list, so they drop out of the period here.
		periods = oldStreams.toArray(new LoadCategoriesCoroutine[oldStreams.size()]);
		loaderFactory.getClass();
		// Rebuilt so that load queries cover exactly the new set of streams.
		compositeLoader = AppUtils.wrapAll(periods);
		return offset;
	}
}
