/*
 * Keeps a sort type in a companion field shared process-wide, starting at 3.
 */
package com.obrilix.counterking.ixrozo.manger

abstract class DocumentSortManager {
    companion object {
        var sortType = 3
    }
}
