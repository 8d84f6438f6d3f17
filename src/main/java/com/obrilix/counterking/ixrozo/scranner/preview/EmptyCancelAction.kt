/*
 * Singleton no-op callback for cancel slots that need no behaviour.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

object EmptyCancelAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
