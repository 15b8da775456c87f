/*
 * Drives the single-ringtone screen. It previews ringtones through the music service, starts
 * downloads for the set-as actions, and keeps selection and download flags in one RingtoneInUse
 * holder per action. Each setAs method stores the chosen SetAsType in shared state and puts the
 * item in the matching holder. downloadStateChanged later reads that same setAsType to pick the
 * holder it updates, so the most recent request receives the result. initDependencies, reached
 * through init or initialize, must run first because the service fields are lateinit. Many later
 * members are second names for the same event objects.
 */
package app.ringtone.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.dynamic_features.unlockedsingleitem.repository.UnlockedItemsRepository
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.di.factory.SingletonComponentImpl
import dagger.hilt.EntryPoints
import app.di.factory.AppDependencies
import permissions.PermissionsManager
import app.ringtones.events.NativeAdRequestEvent
import app.ringtones.events.UseImageIntentEvent
import app.config.RemoteConfigStore as SettingsStore
import app.deeplink.MediaUtils as Utils
import ringtone.RingtoneDownloader
import ringtone.DownloadSoundState
import ringtone.ErrorState

class RingtonePreviewViewModel : ViewModel() {

    /**
     * Set on every previewRingtone call before anything else, so the analytics calls there can
     * read it with a non-null assertion.
     */
    var currentRingtone: RingtoneItem? = null
    val ringtonesEvent: f0_2<Any> = f0_2(1)
    val ringtones: MutableLiveData<Any> = MutableLiveData()
    val nativeAdRequest: f0_2<Any> = f0_2(1)
    /**
     * When false, a preview tap stops playback and posts a native ad request instead of playing.
     */
    var previewEnabled = true
    val ringtoneInUse = RingtoneInUse()
    val wallpaperInUse = RingtoneInUse()
    val contactInUse = RingtoneInUse()
    val notificationInUse = RingtoneInUse()
    val alarmInUse = RingtoneInUse()
    val downloadInUse = RingtoneInUse()
    val downloadStateUpdated: f0_2<Boolean> = f0_2(1)
    val setAsCompletedEvent: f0_2<Any> = f0_2(1)
    var setAsType = SetAsType.NONE
    val ringtoneSelectedEvent: f0_2<Any> = f0_2(1)
    val ringtoneUnselectedEvent: f0_2<RingtoneItem> = f0_2(1)
    val wallpaperUnselectedEvent: f0_2<RingtoneItem> = f0_2(1)
    val contactSelectedEvent: f0_2<Any> = f0_2(1)
    val notificationSelectedEvent: f0_2<Any> = f0_2(1)
    val alarmSelectedEvent: f0_2<Any> = f0_2(1)
    val downloadSelectedEvent: f0_2<Any> = f0_2(1)
    val cropImageEvent: f0_2<Any> = f0_2(1)
    /**
     * Shown by getDurationText only while the matching item is prepared; playbackTime reads and
     * writes this same field.
     */
    var durationText = ""
    lateinit var bitmap: Bitmap
    lateinit var context: Context
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var musicService: MusicService
    lateinit var permissionsManager: PermissionsManager
    lateinit var downloadManager: RingtoneDownloader
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var unlockedItemsRepository: UnlockedItemsRepository
    lateinit var utils: Utils
    lateinit var settingsStore: SettingsStore
    lateinit var downloadStatus: MutableLiveData<*>
    lateinit var downloadErrors: MutableLiveData<*>
    lateinit var requestQueue: RequestQueue

    // The names the pager, the more-options sheet and the wallpaper listener use for the parts above.
    val remoteConfigHelper get() = settingsStore
    val downloadSoundStateLive get() = downloadStateUpdated
    val cropIntentLive get() = cropImageEvent
    /**
     * The getter returns null until a bitmap has been stored. The setter ignores null, so once a
     * bitmap is set this never reads null again.
     */
    var waveformBitmap: Bitmap?
        get() = if (::bitmap.isInitialized) bitmap else null
        set(value) { if (value != null) bitmap = value }
    val ringtoneSetAsState get() = ringtoneInUse
    val wallpaperSetAsState get() = wallpaperInUse
    val contactSetAsState get() = contactInUse
    val notificationSetAsState get() = notificationInUse
    val alarmSetAsState get() = alarmInUse
    val downloadSetAsState get() = downloadInUse

    fun init(applicationRef: Application) = initDependencies(applicationRef)

    fun initialize(applicationRef: Application) = initDependencies(applicationRef)

    fun setContactRingtone(contactLookupKey: String?, ringtoneFullData: RingtoneItem, customRingtoneUri: Uri?) =
        setAsContact(contactLookupKey, ringtoneFullData, customRingtoneUri)

    // The more-options sheet's names: the downloader's state, the requested type, the repository.
    @Suppress("UNCHECKED_CAST")
    val downloadState get() = downloadManager.result as MutableLiveData<DownloadSoundState>
    fun getCategoriesRepository() = ringtonesRepository
    // The more-options tap of the pager's item bindings posts its item.
    val setAsSuccessLive: f0_2<Any> = f0_2(1)
    // ToggleFavoriteBlock posts the item's new favorite flag here; the pager's loaders read appContext.
    val loadingLive: f0_2<Boolean> = f0_2(1)
    val appContext get() = context

    /**
     * The entry point is cast to SingletonComponentImpl, and every lateinit service field is
     * filled from it. Calling this again reassigns the services but keeps the existing request
     * queue.
     */
    fun initDependencies(applicationRef: Application) {
        (EntryPoints.get(
            applicationRef,
            AppDependencies::class.java
        ) as SingletonComponentImpl)
        .also { component ->
            ringtonesRepository = component.getRingtonesRepository()
            musicService = component.musicServiceProvider.get()
            permissionsManager = component.getDownloadRepository()
            downloadManager = component.downloadManagerProvider.get()
            component.getSoundRepository()
            // The application context is stored, so the ViewModel keeps no Activity alive.
            context = applicationRef.applicationContext
            appEventsHelper = component.getPlayerPrefs()
            utils = component.getSettingsRepository()
            settingsStore = component.getAudioDatabase()
            unlockedItemsRepository = component.unlockedItemsRepositoryProvider.get()
            // These two reads must follow the downloadManager assignment above, or they would hit
            // an uninitialized field.
            downloadStatus = downloadManager.result
            downloadErrors = downloadManager.setAsResult
            // The first call builds the Volley queue; later calls keep using it.
            if (!::requestQueue.isInitialized) requestQueue = Volley.newRequestQueue(context) }}
    /**
     * Both checks compare ids with the service's current item. An item counts as playing only
     * while the service is active, and as prepared only while the player reports STATE_READY.
     */
    fun isPlayingRingtone(ringtone: RingtoneItem): Boolean
    = musicService.isActive && ringtone.id == musicService.currentRingtoneId
    fun isPreparedRingtone(ringtone: RingtoneItem): Boolean
    = musicService.player.prepared() && ringtone.id == musicService.currentRingtoneId
    /**
     * Needs both the flag and an id match. clearRingtone drops the flag but leaves the stored item
     * in place.
     */
    fun isSelectedRingtone(ringtone: RingtoneItem): Boolean
    = ringtoneInUse.isSelected && ringtoneInUse.ringtone?.id == ringtone.id
    fun isSelectedWallpaper(ringtone: RingtoneItem): Boolean
    = wallpaperInUse.isSelected && wallpaperInUse.ringtone?.id == ringtone.id
    /**
     * setAsNotification and setAsRingtone follow the same steps. The item is published to
     * SingleRingtoneFragment, the type is recorded, the item goes into its holder, and the
     * download starts with that type. setAsType must be set before the download, because
     * downloadStateChanged reads it to route the result.
     */
    fun setAsAlarm(ringtoneFullData: RingtoneItem) {
        SingleRingtoneFragment.setRingtoneItem(ringtoneFullData)
        setAsType = SetAsType.ALARM
        alarmInUse.ringtone = ringtoneFullData
        downloadManager.startDownload(requestQueue, ringtoneFullData.ringtone_url, ringtoneFullData.name, setAsType) }
    fun setAsContact(
        contactLookupKey: String?,
        ringtoneFullData: RingtoneItem,
        customRingtoneUri: Uri?
    ) {
        SingleRingtoneFragment.setRingtoneItem(ringtoneFullData)
        setAsType = SetAsType.CONTACT
        contactInUse.ringtone = ringtoneFullData
        // Contact assignment passes the lookup key and the custom URI through to the downloader
        // together with the type.
        downloadManager.downloadSound(
            requestQueue,
            ringtoneFullData.ringtone_url,
            ringtoneFullData.name, setAsType,
            contactLookupKey,
            customRingtoneUri) }
    fun setAsDownload(ringtoneFullData: RingtoneItem) {
        SingleRingtoneFragment.setRingtoneItem(ringtoneFullData)
        setAsType = SetAsType.DOWNLOAD
        downloadInUse.ringtone = ringtoneFullData
        // fetchSound takes the name before the URL, the reverse of startDownload's order.
        downloadManager.fetchSound(requestQueue, ringtoneFullData.name, ringtoneFullData.ringtone_url) }
    fun setAsNotification(ringtoneFullData: RingtoneItem) {
        SingleRingtoneFragment.setRingtoneItem(ringtoneFullData)
        setAsType = SetAsType.NOTIFICATION
        notificationInUse.ringtone = ringtoneFullData
        downloadManager.startDownload(requestQueue, ringtoneFullData.ringtone_url, ringtoneFullData.name, setAsType) }
    fun setAsRingtone(ringtoneFullData: RingtoneItem) {
        SingleRingtoneFragment.setRingtoneItem(ringtoneFullData)
        setAsType = SetAsType.RINGTONE
        ringtoneInUse.ringtone = ringtoneFullData
        downloadManager.startDownload(requestQueue, ringtoneFullData.ringtone_url, ringtoneFullData.name, setAsType) }
    /**
     * The preview has three cases. Previews disabled: playback stops and an ad is requested. A
     * different item: the current sound stops and the new one plays. The current item: playback
     * toggles off if it is playing or prepared, and otherwise restarts. Every started preview logs
     * a Firebase event and raises the stored preview count by one. For example, a count of 4
     * becomes 5, and 5 is sent to AppsFlyer and set as the user property "5".
     */
    fun previewRingtone(ringtoneFullData: RingtoneItem) {
        currentRingtone = ringtoneFullData
        if (!previewEnabled) {
            musicService.stopPlayback()
            nativeAdRequest.setValue(NativeAdRequestEvent) }
        else if ((musicService.currentRingtoneId != ringtoneFullData.id)) {
            musicService.stopPlayback()
            musicService.playRingtone(ringtoneFullData)
            appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false,
                "ui_sound_preview_cl",
                ParameterObject("item_id", currentRingtone!!.id),
                ParameterObject("module_placement", "single"),
                ParameterObject("module_name", "ringtones"))
            utils.setContentPreviewCount(utils.getContentPreviewCount() + 1)
            appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.AppsFlyer), false,
                "engage_content_previews",
                ParameterObject("count", utils.getContentPreviewCount()))
            appEventsHelper.setUserProperty(
                AppEventsHelper.UserPropertyType.EngageContentPreviews,
                utils.getContentPreviewCount().toString()); }
        else when {
            // The playing and prepared cases both only stop, so a second tap on the loaded item
            // acts as a pause.
            isPlayingRingtone(ringtoneFullData) ->
                musicService.stopPlayback()
            isPreparedRingtone(ringtoneFullData) ->
                musicService.stopPlayback()
            else -> {
                // Playback of the same item restarts here and is logged and counted like a new
                // preview.
                appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase), false,
                    "ui_sound_preview_cl",
                    ParameterObject("item_id", currentRingtone!!.id),
                    ParameterObject("module_placement", "single"),
                    ParameterObject("module_name", "ringtones"))
                utils.setContentPreviewCount(utils.getContentPreviewCount() + 1)
                appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.AppsFlyer), false,
                    "engage_content_previews",
                    ParameterObject("count", utils.getContentPreviewCount()))
                appEventsHelper.setUserProperty(
                    AppEventsHelper.UserPropertyType.EngageContentPreviews,
                    utils.getContentPreviewCount().toString())
                musicService.playRingtone(ringtoneFullData); }} }
    fun clearRingtone(ringtoneFullData: RingtoneItem) {
        ringtoneInUse.isSelected = false
        ringtoneUnselectedEvent.setValue(ringtoneFullData)
    }
    /**
     * Unlike clearRingtone, this method also stores the item in the holder before posting the
     * event.
     */
    fun onWallpaperUnselected(ringtoneFullData: RingtoneItem) {
        wallpaperInUse.isSelected = false
        wallpaperInUse.ringtone = ringtoneFullData
        wallpaperUnselectedEvent.setValue(ringtoneFullData) }
    fun hasPermissionsFor(
        activity: Activity,
        setAsType: SetAsType
    ): Boolean {
        // Ringtone, alarm and notification need write-settings plus storage access. A contact
        // needs write-contacts plus storage. Download and wallpaper need storage only. Any other
        // type, such as NONE, returns false.
        return when (setAsType) {
            SetAsType.RINGTONE ->
                permissionsManager.canWriteSettings(activity)
                && permissionsManager.hasStoragePermission(activity)
            SetAsType.CONTACT ->
                permissionsManager.canWriteContacts(activity)
                && permissionsManager.hasStoragePermission(activity)
            SetAsType.ALARM ->
                permissionsManager.canWriteSettings(activity)
                && permissionsManager.hasStoragePermission(activity)
            SetAsType.NOTIFICATION ->
                permissionsManager.canWriteSettings(activity)
                 && permissionsManager.hasStoragePermission(activity)
            SetAsType.DOWNLOAD ->
                permissionsManager.hasStoragePermission(activity)
            SetAsType.WALLPAPER ->
                permissionsManager.hasStoragePermission(activity)
            else -> false }}
    /**
     * Both checks require the holder's download flag and a matching id, so a flag left over from a
     * different item reads false.
     */
    fun isRingtoneDownloading(ringtone: RingtoneItem)
    = ringtoneInUse.isDownloading && ringtoneInUse.ringtone?.id == ringtone.id
    fun isWallpaperDownloading(ringtone: RingtoneItem)
    = wallpaperInUse.isDownloading && wallpaperInUse.ringtone?.id == ringtone.id
    /**
     * The holder is chosen by the current setAsType, not by the item inside the state. With NONE
     * no holder changes, but downloadStateUpdated still fires, so observers refresh either way.
     */
    fun downloadStateChanged(downloadSoundState: DownloadSoundState) {
        var newState: Boolean = downloadSoundState is ErrorState
        when (setAsType) {
            SetAsType.RINGTONE ->
                ringtoneInUse.isDownloading = newState
            SetAsType.CONTACT ->
                contactInUse.isDownloading = newState
            SetAsType.ALARM ->
                alarmInUse.isDownloading = newState
            SetAsType.NOTIFICATION ->
                notificationInUse.isDownloading = newState
            SetAsType.DOWNLOAD ->
                downloadInUse.isDownloading = newState
            SetAsType.WALLPAPER ->
                wallpaperInUse.isDownloading = newState;
            else -> Unit; }
        downloadStateUpdated.setValue(true); }
    @Throws(Exception::class)
    fun cropImage(imageUri: Uri) {
        // Asks for an app that can crop an image and set it as the wallpaper, with the image URI
        // typed as any image.
        val intent = Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER")
        intent.setDataAndType(imageUri, "image/*")
        val pm = context.getPackageManager()
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones an implicit start could reach.
        val resInfo: List<ResolveInfo> =
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // The first matching cropper gets access to the image
        var cropperPackageName: String? = null
        val iterator = resInfo.iterator()
        if (iterator.hasNext()) {
            cropperPackageName = iterator.next().activityInfo.packageName
            context.grantUriPermission(
                cropperPackageName, imageUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // The intent is pinned to the cropper that was granted access, so no other app receives
        // the URI. When no cropper matched, the method throws and nothing is posted.
        when (cropperPackageName) {
            null -> throw Exception("Cropper not found");
            else ->
                intent.run {
                    setPackage(cropperPackageName)
                    cropImageEvent.setValue(UseImageIntentEvent(this)) }; }}
    /**
     * Any item other than the prepared current one shows the placeholder "--:--".
     */
    fun getDurationText(ringtone: RingtoneItem): String {
        return when {
            musicService.player.prepared()
                    && ringtone.id == musicService.currentRingtoneId ->
                durationText
            else -> "--:--"; }}
    /**
     * Searches in the user's chosen language and moves the item whose id equals itemId to the
     * front. For example, results [a, b, c] with itemId "c" become [c, a, b]. When no result
     * matches, the order stays unchanged. When several results share the id, all of them are
     * removed and only the first is put back.
     */
    suspend fun searchRingtones(
        query: String,
        itemId: String
    ): MutableLiveData<MutableList<RingtoneItem>> {
        return ringtonesRepository.SearchRingtones(
            query,
            app.deeplink.AppUtils.getChosenLanguage(context))
            .run {
                toMutableList()
                .also { items ->
                    // The item with the given id is moved to the front of the results
                    val selectedItem = items.firstOrNull { it.id == itemId }
                    items.removeAll { it.id == itemId }
                    selectedItem?.run { items.add(0, this) }
                    items.toList() }}
            .let { MutableLiveData(it) }}
    // The pager's members (SingleRingtoneFragmentViewPager, its observers and its page bindings).
    @JvmField val pageChangeEvent: f0_2<PageDirection> = f0_2(1)
    // The pager observes the set-as events above under these names.
    val favoriteClickEvent get() = ringtoneSelectedEvent
    /**
     * Each of these getters returns the event object named on its right, so posting under either
     * name reaches the same observers.
     */
    val favoritesState get() = wallpaperUnselectedEvent
    val unlockCategoryEvent get() = notificationSelectedEvent
    val unlockRingtoneEvent get() = alarmSelectedEvent
    val premiumClickEvent get() = downloadSelectedEvent
    val shareClickEvent get() = contactSelectedEvent
    val playbackErrorEvent get() = cropImageEvent
    val ringtoneListEvent get() = nativeAdRequest
    val refreshSetAsState get() = downloadStateUpdated
    val ringtoneForSetAs get() = pageChangeEvent
    val setAsClickEvent get() = setAsSuccessLive
    val noInternetEvent get() = loadingLive
    /**
     * A delegate to the durationText property, so reads and writes go straight to that field.
     */
    var playbackTime by this::durationText
    suspend fun getRingtoneList(query: String, itemId: String) = searchRingtones(query, itemId)
    suspend fun insertUnlockedItem(id: String) = unlockedItemsRepository.insertUnlockedItem(id)
    fun setDownloadResult(downloadSoundState: DownloadSoundState) = downloadStateChanged(downloadSoundState)
    val typeOfSetAsType: f0_2<SetAsType> = f0_2(1)
    // The pager's favorite buttons (its binding's slots 2 and 3): the pager toggles the favorite on this event.
    @JvmField val permissionButtonClicked: f0_2<Any> = setAsCompletedEvent
    /** Whether the device is online, as the connectivity observer last reported. */
    var observedState = true
    /**
     * Reads observedState, which stays true until the connectivity observer writes false.
     */
    val hasInternetConnection get() = observedState
    fun isPreviewReady(ringtone: RingtoneItem) = isPreparedRingtone(ringtone)
    fun isRingtonePlaying(ringtone: RingtoneItem) = isPlayingRingtone(ringtone)
    fun onRingtoneClick(ringtone: RingtoneItem) = previewRingtone(ringtone)
    fun updateDownloadState(downloadSoundState: DownloadSoundState) = downloadStateChanged(downloadSoundState)
    fun postSetAsEvent(event: Any) = ringtonesEvent.postValue(event)
    /**
     * These three launch in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared.
     */
    fun unlockItem(id: String) { viewModelScope.launch { InsertUnlockedItemBlock(this@RingtonePreviewViewModel, id)() } }
    fun updateCategoryLock(id: String, locked: Boolean) { viewModelScope.launch { UpdateCategoryLockBlock(this@RingtonePreviewViewModel, id, locked)() } }
    fun setFavListener(ringtone: RingtoneItem) { viewModelScope.launch { ToggleFavoriteBlock(this@RingtonePreviewViewModel, ringtone)() } }
    /** Downloads the ringtone's image; WallpaperImageListener crops and sets it as the wallpaper. */
    fun setAsWallpaper(ringtoneFullData: RingtoneItem) {
        // The download flag is raised before the request, and WallpaperImageListener handles both
        // success and error. A maximum width and height of 0 make Volley decode the image at full
        // size, center-cropped, as ARGB_8888.
        setAsType = SetAsType.WALLPAPER
        wallpaperInUse.ringtone = ringtoneFullData
        wallpaperInUse.isDownloading = true
        val listener = WallpaperImageListener(this)
        requestQueue.add(com.android.volley.toolbox.ImageRequest(ringtoneFullData.image_url_full, { listener.onResponse(it) }, 0, 0,
            android.widget.ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, listener)) }
    /**
     * The isInitialized guard covers a ViewModel cleared before initDependencies ever ran, where
     * no queue exists to stop.
     */
    override fun onCleared() {
        if (::requestQueue.isInitialized) requestQueue.stop()
        super.onCleared() }
    companion object {
        const val DEFAULT_INDEX = 0 }}

/** The player has the current item loaded and ready to play. */
private fun com.google.android.exoplayer2.ExoPlayer.prepared() =
    playbackState == com.google.android.exoplayer2.Player.STATE_READY

