/*
 * Shows plant help in one list: the article list first, then an article's parts when one is
 * tapped. PlantViewModel fetches both and publishes a state and data pair; the activity observes
 * them and hands the data to PlantHelpAdapter, which knows from its own rows whether a detail is
 * showing.
 */
package com.obrilix.counterking.identify.main.module.plant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiActivityPlantBinding
import com.obrilix.counterking.identify.base.network.NetworkService
import com.obrilix.counterking.identify.main.api.NetworkApi
import com.obrilix.counterking.identify.main.api.response.State
import com.talmevan.kitcommon.utils.showToast

/** Plant help: the article list, and an article in full when one is tapped. */
class PlantActivity : AppCompatActivity() {

    /**
     * The factory builds the model once per activity ViewModelStore, so it survives rotation; the
     * API is built from the application context, not the activity.
     */
    private val viewModel by viewModels<PlantViewModel> {
        viewModelFactory {
            initializer { PlantViewModel(NetworkService.createRetrofit(applicationContext).create(NetworkApi::class.java)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CjjswAiActivityPlantBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.toolBar.setup()
        binding.toolBar.setTitle(R.string.cjjsw_ai_plant_help)
        // The toolbar back goes through the dispatcher, so it follows the callback added below.
        binding.toolBar.setBackListener { onBackPressedDispatcher.onBackPressed() }
        val adapter = PlantHelpAdapter { viewModel.getDetails(it) }
        binding.plantList.adapter = adapter
        // FAIL and EXCEPTION alike show the same toast; a null list on success shows as empty.
        viewModel.plantHelps.value.observe(this) { (state, articles) ->
            if (state == State.SUC) adapter.showArticles(articles.orEmpty()) else showToast(R.string.zongshu9)
        }
        // A success with no detail is treated as a failure.
        viewModel.articleDetails.value.observe(this) { (state, detail) ->
            if (state == State.SUC && detail != null) adapter.showDetail(detail) else showToast(R.string.zongshu9)
        }
        // Back from an article goes back to the list.
        onBackPressedDispatcher.addCallback(this) {
            // While an article is shown, back reloads the list from the network instead of
            // leaving.
            if (adapter.showsDetail) viewModel.getPlantHelps() else finish()
        }
        // Called after the observers are set so the first answer is seen; it runs again on each
        // onCreate, including after rotation.
        viewModel.getPlantHelps()
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PlantActivity::class.java))
    }
}
