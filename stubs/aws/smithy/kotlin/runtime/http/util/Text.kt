// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.http.util

/**
 * Percent-encodes every byte but the unreserved characters (letters, digits, "-", ".", "_", "~"),
 * so that the text stays one path segment or one query component: "a b/c" gives "a%20b%2Fc".
 */
public fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.toByteArray(Charsets.UTF_8)) {
        val c = byte.toInt().toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(byte.toInt() and 0xff))
    }
}
