/*
 * Holds the SDK name and observation flag that topics services turn into a platform
 * GetTopicsRequest.
 */
package app.topics2

data class TopicsRequest(
    val adsSdkName: String,
    val shouldRecordObservation: Boolean
) {
    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
