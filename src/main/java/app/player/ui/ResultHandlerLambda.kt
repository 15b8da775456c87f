package app.player.ui

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.o_2
import com.landetor.core.download.SetAsType
import errors.ErrorSink
import errors.LogSnapshot
import app.lookup.DataType
import expressions.ExpressionFunction
import java.io.File
import java.util.regex.PatternSyntaxException

/**
 * kind selects the branch. The last branch returns a Boolean, and all others return Unit.
 */
class ResultHandlerLambda(
    private val owner: Any,
    private val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            // With no "autoSetAction" entry nothing happens; an unknown name makes valueOf throw
            // IllegalArgumentException.
            0 -> { val requestKey = p0 as String; val bundle = p1 as Bundle; val autoSetActionName = bundle.getString("autoSetAction"); if (autoSetActionName != null) {
                val autoSetAction = SetAsType.valueOf(autoSetActionName)
                with(owner as ExternalRingtoneDialog) {
                    // A missing argument turns into the text "null" through toString rather than
                    // failing.
                    val folderPath = arguments?.getString("ringtone_file_address").toString()
                    val fileName = arguments?.getString("ringtone_file_name").toString()
                    val file = File(folderPath)
                    val fileUri = Uri.fromFile(file)
                    when (autoSetAction) {
                        SetAsType.RINGTONE -> viewModel.setAsRingtone(fileUri, fileName)
                        SetAsType.ALARM -> viewModel.setAsAlarm(fileUri, fileName)
                        // Picking a contact also needs the dialog itself.
                        SetAsType.CONTACT -> viewModel.pickContact(fileUri, fileName, this)
                        SetAsType.NOTIFICATION -> viewModel.setAsNotification(fileUri, fileName)
                        SetAsType.DOWNLOAD -> viewModel.downloadRingtone(fileUri, fileName)
                        else -> {
                        }
                    }
                }
            } }
            // Only PatternSyntaxException is rewrapped with the bad pattern; every other exception
            // goes to the onGeneric fallback.
            1 -> { val exception = p0 as Exception; val onGeneric = p1 as () -> Unit; when (exception) {
                is PatternSyntaxException -> (owner as ErrorSink).reportError(IllegalArgumentException("Invalid regex pattern '${exception.pattern}'."))
                else -> onGeneric()
            } }
            2 -> { val allErrors = p0 as List<String>; val allWarnings = p1 as List<String>; with(owner as o_2) {
                val errorList = d as MutableList<String>
                val warningList = e as MutableList<String>
                errorList.clear(); errorList.addAll(allErrors.toList())
                warningList.clear(); warningList.addAll(allWarnings.toList())
                // Counts cover every entry, but the text holds only the last 25. Each entry gets a
                // leading newline, so ["a","b"] becomes "Last 25 errors:\n\na\n\nb".
                b((h as LogSnapshot).copy(errorCount = errorList.size, warningCount = warningList.size, errorLogText = "Last 25 errors:\n" + errorList.takeLast(25).joinToString("\n") { "\n$it" }, warningLogText = "Last 25 warnings:\n" + warningList.takeLast(25).joinToString("\n") { "\n$it" }))
            } }
            else -> { val actualDataType = p0 as DataType; val requestedDataType = p1 as DataType; return when {
                actualDataType == requestedDataType -> true
                else -> {
                    // the owning function must be present for the conversion check
                    owner as ExpressionFunction
                    // Besides equal types, only INTEGER converts to NUMBER. NUMBER requested as
                    // INTEGER gives false.
                    actualDataType == DataType.INTEGER && when (requestedDataType) {
                        DataType.NUMBER -> true
                        else -> false
                    }
                }
            } }
        }
        return Unit
    }
}
