/*
 * Sends UI analytics events for camera clicks, home function clicks, camera page shows, and tab
 * and button clicks. Each one goes through ReporterHelper with the UM type, passing two fixed
 * strings and a value built from its arguments.
 */
package com.obrilix.counterking.identify.main.report

import com.obrilix.counterking.identify.base.report.ReporterHelper

abstract class MainReporter {

    companion object{

        /**
         * The value joins the entrance and function values with an underscore, so values "a" and
         * "b" give "a_b".
         */
        fun reportCameraClick(entrance: HomeFunctionEntrance, function: TakePhotoFunction){
            ReporterHelper.report(
                "click", "camera",
                entrance.value + "_" + function.value,
                type = ReporterHelper.Type.UM
            )
        }

        /**
         * Uses the entrance's name rather than its value, unlike reportCameraClick.
         */
        fun reportHomeFunctionClick(entrance: HomeFunctionEntrance){
            ReporterHelper.report(
                "home_page_click", "function",
                entrance.name,
                type = ReporterHelper.Type.UM
            )
        }

        fun reportCameraPageShow(entrance: HomeFunctionEntrance){
            ReporterHelper.report(
                "page_camera_show", "function",
                entrance.name,
                type = ReporterHelper.Type.UM
            )
        }

        fun reportTabClick(source: String){
            ReporterHelper.report(
                "click", "tab",
                source,
                type = ReporterHelper.Type.UM
            )
        }

        fun reportButtonClick(source: String){
            ReporterHelper.report(
                "click", "btn",
                source,
                type = ReporterHelper.Type.UM
            )
        }
    }
}
