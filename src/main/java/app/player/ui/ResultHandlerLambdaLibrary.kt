/*
 * Runs one of three result handlers chosen by kind, casting owner and both arguments to the types
 * that kind expects. Kind 1 reports a regex syntax error to an ErrorSink and hands other
 * exceptions to a fallback. Kind 2 replaces the error and warning lists and publishes an updated
 * LogSnapshot. Any other kind returns whether an actual DataType satisfies a requested one; kinds
 * 1 and 2 return Unit.
 */
package app.player.ui

import android.support.v4.media.o_2
import errors.ErrorSink
import errors.LogSnapshot
import app.lookup.DataType
import expressions.ExpressionFunction
import java.util.regex.PatternSyntaxException

// The library branches of ResultHandlerLambda (kinds 1 and up: DivKit's expression and error-log types).
// Left out of the build (listed in sources-pending.txt): those types are served nowhere.
internal fun ResultHandlerLambda.invokeLibrary(kind: Int, owner: Any, p0: Any?, p1: Any?): Any {
        when (kind) {
            // Only a PatternSyntaxException is rewrapped, with the bad pattern in its message;
            // every other exception just runs the fallback.
            1 -> { val exception = p0 as Exception; val onGeneric = p1 as () -> Unit; when (exception) {
                is PatternSyntaxException -> (owner as ErrorSink).reportError(IllegalArgumentException("Invalid regex pattern '${exception.pattern}'."))
                else -> onGeneric()
            } }
            2 -> { val allErrors = p0 as List<String>; val allWarnings = p1 as List<String>; with(owner as o_2) {
                val errorList = d as MutableList<String>
                val warningList = e as MutableList<String>
                // The lists are replaced, not appended to. The counts cover every entry, but the
                // texts show at most the last 25, each preceded by a blank line, so 30 errors give
                // errorCount 30 and text for errors 6 to 30.
                errorList.clear(); errorList.addAll(allErrors.toList())
                warningList.clear(); warningList.addAll(allWarnings.toList())
                b((h as LogSnapshot).copy(errorCount = errorList.size, warningCount = warningList.size, errorLogText = "Last 25 errors:\n" + errorList.takeLast(25).joinToString("\n") { "\n$it" }, warningLogText = "Last 25 warnings:\n" + warningList.takeLast(25).joinToString("\n") { "\n$it" }))
            } }
            else -> { val actualDataType = p0 as DataType; val requestedDataType = p1 as DataType; return when {
                actualDataType == requestedDataType -> true
                else -> {
                    // the owning function must be present for the conversion check
                    owner as ExpressionFunction
                    // Equal types always match; otherwise only INTEGER may stand for NUMBER, so a
                    // NUMBER offered where INTEGER is requested gives false.
                    actualDataType == DataType.INTEGER && when (requestedDataType) {
                        DataType.NUMBER -> true
                        else -> false
                    }
                }
            } }
        }
        return Unit
}
