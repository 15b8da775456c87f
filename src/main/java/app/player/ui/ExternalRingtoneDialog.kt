/*
 * Shows a frameless, full-screen dialog for a local sound file whose path and name come from the
 * arguments "ringtone_file_address" and "ringtone_file_name". The user can preview the file and
 * apply it as a ringtone, alarm, notification, contact ringtone or wallpaper. setupFragment pulls
 * the dependencies from the application's singleton component, and setupViewModel then hands them
 * to a fragment-scoped view model along with the service's LiveData, which onViewCreated observes
 * to switch between the play button and the loading text. Each set-as button pauses the session
 * player, records setAsType and delegates to SetAsClickListener; setAsType survives recreation
 * through the saved state. Closing the dialog opens SetAsPermissionDialog for that type, and
 * playback is stopped on dismiss, on view destruction and on destruction.
 */
package app.player.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.android.volley.toolbox.Volley
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.core.download.SetAsType
import com.landetor.core.exoplayer.MusicServiceLocalFile
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import app.di.factory.HiltBaseApplication
import app.di.factory.SingletonComponentImpl
import ringtone.RingtoneSetter
import app.fragment.BindingFragment
import app.ringtone.databinding.SingleRingtoneBaseBinding as FragmentExternalRingtoneDialogBinding
import permissions.PermissionsManager
import cache.CacheManager
import extensions.attachCallback
import util.TextBindingAdapter
import app.playback.PlaybackStates
import app.player.ui.RingtoneSetter as ViewModelClass

@AndroidEntryPoint
class ExternalRingtoneDialog :
    BindingFragment<FragmentExternalRingtoneDialogBinding, ViewModelClass>(R.layout.dialog_use_external_ringtone) {
    @Inject
    lateinit var userSettings: CacheManager

    @Inject
    lateinit var musicServiceLocalFile: MusicServiceLocalFile

    @Inject
    lateinit var downloadSManagerLocalFile: RingtoneSetter

    @Inject
    lateinit var permissionManager: PermissionsManager

    /**
     * Holds the last set-as choice: each set-as button writes it, it is saved and restored under
     * "lastSetAsInvokeType", and it is sent to the permission dialog on dismiss. It stays NONE
     * until a button is pressed or a saved value is restored.
     */
    var setAsType: SetAsType = SetAsType.NONE

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.stopPlayback()
    }


    /**
     * Handles only results for request code 3000 that came back with RESULT_OK; all others are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3000 && Activity.RESULT_OK == resultCode) {
            val uri = data?.data
            // The last path segment of the returned uri is what goes on as ringtoneType; with no
            // data, both values are null.
            val mimeType = uri?.lastPathSegment
            // If an argument is missing, toString() on null gives the text "null", and that text
            // is then used as the path or name.
            val rtFileLink = arguments?.getString("ringtone_file_address").toString()
            val rtFileName = arguments?.getString("ringtone_file_name").toString()

            val ringtoneUri = Uri.fromFile(File(rtFileLink))
            ringtoneUri?.let {

                // The picked uri goes along as ringtoneFileUri while the ringtone uri is built
                // from the argument's file path; the target here is always CONTACT, whatever
                // setAsType holds.
                viewModel.downloadManager.setRingtoneFromFile(
                    requestQueue = viewModel.requestQueue,
                    ringtoneUri = ringtoneUri,
                    name = rtFileName,
                    setAs = SetAsType.CONTACT,
                    ringtoneType = mimeType,
                    ringtoneFileUri = uri
                )
            }
        }
    }


    /**
     * Drops the window background and stretches the window to the screen in both directions, which
     * fits the frameless full-screen style chosen in onCreate.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setBackgroundDrawable(null)
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Closing the dialog opens the permission dialog for the current setAsType and stops
            // the preview.
            it.setOnDismissListener {
                this.showUseExternalSoundDialog()
                viewModel.stopPlayback()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("lastSetAsInvokeType") as? SetAsType)?.let { setAsType = it }
        setStyle(
            STYLE_NO_FRAME,
            R.style.Theme_FreeRingtonesForAndroid_FullscreenPlayerDialog
        )
    }


    /**
     * setupViewModel reads three of these fields, so they must hold values before onViewCreated
     * runs; reading an unset lateinit field throws.
     */
    override fun setupFragment() {
        // The injected fields come from the app's singleton component.
        val component = (requireActivity().application as HiltBaseApplication).generatedComponent() as SingletonComponentImpl
        userSettings = component.cacheManagerProvider.get()
        musicServiceLocalFile = component.musicServiceLocalFileProvider.get()
        downloadSManagerLocalFile = component.ringtoneSetterProvider.get()
        permissionManager = component.permissionsManagerProvider.get()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("lastSetAsInvokeType", setAsType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from stopPlayback is caught, so destruction still completes.
        try {
            viewModel.stopPlayback()
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopPlayback()
        // This pairs with setupViewModel: each created view gets a fresh Volley queue, and that
        // queue is stopped here when the view goes.
        viewModel.requestQueue.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call must come first, because every listener and observer below reads viewModel or
        // its LiveData fields, and they are assigned only here.
        setupViewModel()

        // The !! turns a missing name view into a NullPointerException during view creation.
        val ringtoneSingleName: TextView = view.findViewById<TextView>(R.id.ringtone_single_name)!!

        val rtFileLink = arguments?.getString("ringtone_file_address").toString()
        val rtFileName = arguments?.getString("ringtone_file_name").toString()

        ringtoneSingleName.text = rtFileName

        binding.playerControls.imageViewButtonPlaySingle.setOnClickListener {
            // Only a view with the id play_btn starts playback.
            when (it.id) {
                R.id.play_btn -> {
                    //stop all audio
                    viewModel.musicService?.mediaSessionConnector?.player?.pause()
                    PreviewClickListener(0, this, rtFileLink).onClick(it)

                }
            }
        }

        // All five set-as buttons below share this one file uri.
        val ringtoneUri = Uri.fromFile(File(rtFileLink))

        // Every set-as button follows the same steps: pause the session player if one exists,
        // record the type in setAsType, then pass this dialog, the name, a code and the file uri
        // to SetAsClickListener. The codes are 0 for ringtone, 1 for alarm, 2 for notification, 3
        // for contacts and 4 for wallpaper.
        binding.setAsOptions.textSetAsAlarmButton.setOnClickListener {
            viewModel.musicService?.mediaSessionConnector?.player?.pause()
            setAsType = SetAsType.ALARM
            SetAsClickListener(this, rtFileName, 1, ringtoneUri).onClick(it)

        }

        binding.setAsOptions.textSetAsNotificationButton.setOnClickListener {
            viewModel.musicService?.mediaSessionConnector?.player?.pause()

            setAsType = SetAsType.NOTIFICATION
            SetAsClickListener(this, rtFileName, 2, ringtoneUri).onClick(it)
        }


        binding.setAsOptions.textSetAsRingtoneButton.setOnClickListener {
            viewModel.musicService?.mediaSessionConnector?.player?.pause()
            setAsType = SetAsType.RINGTONE
            SetAsClickListener(this, rtFileName, 0, ringtoneUri).onClick(it)
        }

        binding.setAsOptions.textSetForContactsButton.setOnClickListener {
            viewModel.musicService?.mediaSessionConnector?.player?.pause()
            setAsType = SetAsType.CONTACT
            SetAsClickListener(this, rtFileName, 3, ringtoneUri).onClick(it)
        }

        binding.setAsOptions.textSetAsWallpaperButton.setOnClickListener {
            viewModel.musicService?.mediaSessionConnector?.player?.pause()
            setAsType = SetAsType.WALLPAPER
            SetAsClickListener(this, rtFileName, 4, ringtoneUri).onClick(it)
        }




        TextBindingAdapter.observe(viewLifecycleOwner,
            viewModel.durationProgress
        ) {
            // The progress text shows only while the preview plays.
            PlayerCallbackRef(this, 0)(it)

        }

        TextBindingAdapter.observe(viewLifecycleOwner,
            viewModel.exoPlayerState
        ) {

            // BUFFERING swaps the play button for the loading text and READY swaps them back; any
            // other state leaves both views as they are.
            when (it) {
                PlaybackStates.BUFFERING -> {
                    binding.playerControls.imageViewButtonPlaySingle.visibility = View.INVISIBLE
                    binding.playerControls.loadingTextViewSingle.visibility = View.VISIBLE

                }
                PlaybackStates.READY -> {
                    binding.playerControls.imageViewButtonPlaySingle.visibility = View.VISIBLE
                    binding.playerControls.loadingTextViewSingle.visibility = View.INVISIBLE
                }
                else -> {}
            }
        }

        TextBindingAdapter.observe(viewLifecycleOwner,
            viewModel.typeOfSetAsType) {
            // Changes in the service's set-as type go to the callback with index 2, and the
            // progress observer above uses index 0.
            PlayerCallbackRef(this, 2)(it)

        }
        // Fragment results are forwarded to ResultHandlerLambda with index 0.
        attachCallback(this) { requestKey, bundle ->
            ResultHandlerLambda(this, 0)(requestKey, bundle)
        }
        viewModel.exoPlayerStateError.observe(viewLifecycleOwner) {
            // Once the service reports an error, the play button stops taking clicks and shows the
            // play icon again, and the loading text is hidden.
            if (it) {
                binding.playerControls.imageViewButtonPlaySingle.isClickable = false
                resetPlayButton()
                binding.playerControls.loadingTextViewSingle.visibility = View.INVISIBLE
            }
        }

        binding.backButtonSingle.setOnClickListener {
            this.dismiss()
        }
        binding.textWallpaperDelete.text = ""

    }

    /**
     * Any open dialog tagged PermissionsDialog is dismissed first so it does not stay up beside
     * the new one. SetAsPermissionDialog is then shown under the UseExternalSound tag, with
     * setAsType passed as "setAsAction".
     */
    fun showUseExternalSoundDialog() {
        requireActivity().supportFragmentManager.findFragmentByTag(DialogTags.PermissionsDialog.toString())
            ?.let {
                (it as DialogFragment).dismiss()
            }
        val sharedViewModel = SetAsPermissionDialog()
        sharedViewModel.isCancelable = true
        val bundle = Bundle()
        bundle.putString("setAsAction", setAsType.toString())
        bundle.putString("ringtoneID", "")
        sharedViewModel.arguments = bundle
        sharedViewModel.show(
            requireActivity().supportFragmentManager,
            DialogTags.UseExternalSound.toString()
        )
    }

    private fun setupViewModel() {
        // The viewModels() delegate scopes the instance to this fragment, so a recreated view gets
        // the same view model and this method assigns its services and streams again.
        val dialogViewModel: ViewModelClass by viewModels()
        dialogViewModel.run {
            musicService = this@ExternalRingtoneDialog.musicServiceLocalFile
            downloadManager = this@ExternalRingtoneDialog.downloadSManagerLocalFile
            permissionsManager = this@ExternalRingtoneDialog.permissionManager

            // These are the service's own LiveData objects, read after musicService is set, so the
            // observers in onViewCreated follow the service directly.
            durationProgress = musicService.durationProgress
            exoPlayerState = musicService.exoPlayerState
            exoPlayerStateError = musicService.exoPlayerStateError
            // Volley.newRequestQueue returns a queue that is already started; onDestroyView stops
            // it.
            requestQueue = Volley.newRequestQueue(requireActivity())
            typeOfSetAsType = downloadManager.typeOfSetAs
        }
        viewModel = dialogViewModel
        binding.viewModel = viewModel
    }

    /**
     * Puts back the play icon and hides the loading text; the error observer calls this.
     */
    fun resetPlayButton() {
        binding.playerControls.imageViewButtonPlaySingle.setImageResource(R.drawable.ic_single_ringtone_play)
        binding.playerControls.loadingTextViewSingle.visibility = View.INVISIBLE
    }
}
