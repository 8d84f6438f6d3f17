/*
 * An empty no-argument lambda like NoOpAction, but visible only inside this module.
 */
package com.obrilix.counterking.ixrozo.document

internal val NoOpDialogAction = { }
