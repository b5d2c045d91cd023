/*
 * Turns numeric call codes into call kinds; codes 1 to 6 each map to one kind.
 */
package es.selbevo.app.repository.llamadas

enum class CallType {
    Incoming,
    Outgoing,
    Missed,
    Voicemail,
    Rejected,
    Blocked,
    Unknown;

    companion object {
        /**
         * Any other code, such as 0 or 7, yields Unknown.
         */
        fun create(cod: Int): CallType {
            return when (cod) {
                1 -> Incoming
                2 -> Outgoing
                3 -> Missed
                4 -> Voicemail
                5 -> Rejected
                6 -> Blocked
                else -> Unknown
            }
        }
    }
}
