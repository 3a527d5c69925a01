package f3

/** Why events were dropped instead of sent (the spelling of INVALID_PAYLOD is the stored name). */
@Suppress("ClassName")
enum class c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
