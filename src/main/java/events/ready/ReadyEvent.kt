/*
 * An Event holding an id and JSON data, printed as Ready(id=…, data=…).
 */
package events.ready

import org.json.JSONObject

data class ReadyEvent(override val id: String, override val data: JSONObject) : Event {

    override fun toString(): String = "Ready(id=$id, data=$data)"
}
