/*
 * Builds the home screen view and wires its menu entries. inflateBinding inflates the layout and
 * keeps the binding. onFragmentViewCreated then gives each menu view a MenuClickListener with its
 * own integer id. Four entries are looked up by resource id and numbered from 17 in list order.
 */
package com.obrilix.counterking.ixrozo.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.runnable.MenuClickListener
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswIxrozoFragmentHomeBinding
import com.talmevan.kitcommon.base.FragmentView

class IxrozoFragmentView : FragmentView() {
    private var binding: CjjswIxrozoFragmentHomeBinding? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The binding is stored as a side effect of inflation. onFragmentViewCreated relies on
        // that, and skips all wiring while the binding is still null.
        return CjjswIxrozoFragmentHomeBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // The home menu's entries, by MenuClickListener's ids.
        binding?.run {
            homeMenuText.setOnClickListener(MenuClickListener(3))
            homeMenuDocument.setOnClickListener(MenuClickListener(4))
            homeMenuTable.setOnClickListener(MenuClickListener(1))
            homeMenuCard.setOnClickListener(MenuClickListener(2))
            homeMenuMultiClassify.setOnClickListener(MenuClickListener(15))
            homeMenuObjectRanging.setOnClickListener(MenuClickListener(16))
            // The ids come from list position: object is 17, animal 18, plant 19 and dish 20.
            // Reordering the list changes the ids. The !! throws if the root has no view with one
            // of these ids.
            listOf(R.id.home_menu_object_classify, R.id.home_menu_animal_classify, R.id.home_menu_plant_classify,
                R.id.home_menu_dish_classify).forEachIndexed { i, id -> root.findViewById<View>(id)!!.setOnClickListener(MenuClickListener(17 + i)) }
        }
    }
}
