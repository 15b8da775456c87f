/*
 * A ResultReceiver built with no handler, so results are delivered on the sending thread; its
 * callback throws NullPointerException.
 */
package com.landetor.core.exoplayer.foregroundplayer

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class SendCommandResultReceiver protected constructor() : ResultReceiver(null as Handler?) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        throw NullPointerException()
    }
}
