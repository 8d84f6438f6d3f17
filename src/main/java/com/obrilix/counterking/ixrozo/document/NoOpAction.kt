/*
 * A public no-argument lambda that does nothing; WritePermissionDeniedAction passes it as the
 * decline action.
 */
package com.obrilix.counterking.ixrozo.document

val NoOpAction = { }
