/*
 * Reports a query failure as a "fail" event whose key ends with the given source and carries the
 * reason.
 */
package com.obrilix.counterking.identify.main.report

import com.obrilix.counterking.identify.base.report.ReporterHelper

abstract class ClassifyReporter {
    companion object{

        fun reportQueryFailure(source: String, reason:String){
            ReporterHelper.reportEvent("fail", "qry_data_fl_${source}",reason )
        }
    }
}
