/*
 * Builds the NavDirections the crop page uses to open one of three result destinations. All three
 * share one private class that only swaps the action id, so every result page gets the same
 * argument keys: "menu", "path" and "photo_from".
 */
package com.obrilix.counterking.identify.main.module.classify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrilix.counterking.R

/** The crop page's ways to its result pages, each with the menu, the photo's path and its source. */
class CropFragmentDirections private constructor() {
    private class ToResult(
        private val action: Int,
        private val menu: Int,
        private val path: String,
        private val photoFrom: String
    ) : NavDirections {
        override fun getActionId() = action

        /**
         * ResultFragment reads "menu" and "path" by these keys, so renaming one here breaks it
         * there.
         */
        override fun getArguments() = Bundle().apply {
            putInt("menu", menu)
            putString("path", path)
            putString("photo_from", photoFrom)
        }
    }

    companion object {
        /**
         * Each factory differs only in the action id it hands to ToResult.
         */
        fun actionCropFragmentToObjectClassifyFragment(menu: Int, path: String, photoFrom: String): NavDirections =
            ToResult(R.id.action_cropFragment_to_objectClassifyFragment, menu, path, photoFrom)

        fun actionCropFragmentToMultiClassifyFragment(menu: Int, path: String, photoFrom: String): NavDirections =
            ToResult(R.id.action_cropFragment_to_multiClassifyFragment, menu, path, photoFrom)

        fun actionCropFragmentToCommonClassifyFragment(menu: Int, path: String, photoFrom: String): NavDirections =
            ToResult(R.id.action_cropFragment_to_commonClassifyFragment, menu, path, photoFrom)
    }
}
