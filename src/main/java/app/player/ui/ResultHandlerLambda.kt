/*
 * Acts as a two-argument result handler that returns Unit on every call and does work only for
 * kind 0. It reads an action name from the result Bundle and applies that action to the ringtone
 * file named in an ExternalRingtoneDialog's arguments.
 */
package app.player.ui

import android.net.Uri
import android.os.Bundle
import com.landetor.core.download.SetAsType
import java.io.File

class ResultHandlerLambda(
    private val owner: Any,
    private val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            // A result without an autoSetAction string is ignored. A name matching no SetAsType
            // constant makes valueOf throw IllegalArgumentException.
            0 -> { val requestKey = p0 as String; val bundle = p1 as Bundle; val autoSetActionName = bundle.getString("autoSetAction"); if (autoSetActionName != null) {
                val autoSetAction = SetAsType.valueOf(autoSetActionName)
                with(owner as ExternalRingtoneDialog) {
                    // toString on a missing argument yields the text "null", so the File and Uri
                    // are still built rather than failing here.
                    val folderPath = arguments?.getString("ringtone_file_address").toString()
                    val fileName = arguments?.getString("ringtone_file_name").toString()
                    val file = File(folderPath)
                    val fileUri = Uri.fromFile(file)
                    when (autoSetAction) {
                        SetAsType.RINGTONE -> viewModel.setAsRingtone(fileUri, fileName)
                        SetAsType.ALARM -> viewModel.setAsAlarm(fileUri, fileName)
                        SetAsType.CONTACT -> RingtoneSetter.pickContact(fileUri, fileName, this)
                        SetAsType.NOTIFICATION -> viewModel.setAsNotification(fileUri, fileName)
                        SetAsType.DOWNLOAD -> viewModel.downloadRingtone(fileUri, fileName)
                        else -> {
                        }
                    }
                }
            } }
        }
        return Unit
    }
}
