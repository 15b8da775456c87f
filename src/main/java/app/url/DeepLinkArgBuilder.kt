/*
 * Appends one named argument to the URL text held in the builder, either as a path segment or as
 * query parameters.
 */
package app.url

import com.google.firebase.messaging.p_2
import l1.b1_2
import l1.d_2
import tj.b_2

class DeepLinkArgBuilder(
    val builder: p_2,
    val args: Map<String, List<String>>
) : (Int, String, b1_2<*>) -> Unit {

    override fun invoke(index: Int, str: String, destination: b1_2<*>) {
        // The !! throws if args has no entry for this name.
        val largs = args.get(str)!!

        // The argument goes to the path only when the destination is not a d_2 and j returns false
        // for its index; otherwise it becomes a query.
        val task: UrlPart =
            if (destination !is d_2<*> && !(builder.d as b_2<*>).descriptor.j(index)) UrlPart.PATH else UrlPart.QUERY

        when (task) {
            UrlPart.PATH -> {
                if (largs.size != 1) {
                    throw IllegalArgumentException("Expected one value for argument $str, found ${largs.size}values instead.")
                }

                val value = largs.first()

                builder.f = "${builder.f}/$value"
            }
            UrlPart.QUERY -> {
                largs.forEach {
                    // The first query value opens with ? and later ones with &, so values a and b
                    // for key k give ?k=a&k=b.
                    val prefix = if ((builder.g as String).isEmpty()) "?" else "&"
                    builder.g = "${builder.g}$prefix$str=$it"
                }
            }
        }
    }
}
