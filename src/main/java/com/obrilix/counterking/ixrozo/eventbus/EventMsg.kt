package com.obrilix.counterking.ixrozo.eventbus

/**
 * Receivers match on what. Payload is untyped and may be null.
 */
class EventMsg(what: Int, payload: Any?) : Event() {
    val what = what
    val payload = payload
}
