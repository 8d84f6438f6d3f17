/*
 * Event value carrying one nullable no-argument callback, onCancel, for its receiver to invoke.
 */
package com.obrilix.counterking.ixrozo.document

data class DocumentSearchingEvent(val onCancel: (() -> Unit)?)
