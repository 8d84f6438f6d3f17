/*
 * Holds one ScanDataEntity in a process-wide mutable slot, null until assigned.
 */
package com.obrilix.counterking.ixrozo.scanresult

import com.obrilix.counterking.repository.db.entity.ScanDataEntity

object ScanResultDataManager {

    var entity: ScanDataEntity? = null
}
