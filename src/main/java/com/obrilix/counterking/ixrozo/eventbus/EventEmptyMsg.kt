/*
 * An event that carries only an integer code, what, with no payload.
 */
package com.obrilix.counterking.ixrozo.eventbus

class EventEmptyMsg(val what: Int) : Event()
