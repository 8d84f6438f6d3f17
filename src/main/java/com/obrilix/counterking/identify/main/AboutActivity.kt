/*
 * Shows the about screen: a back button that finishes the activity, a version line formatted from
 * the installed package's versionName, and a list of four links. Each link pairs a title resource
 * with a URL resource. The list goes to SettingsAdapter as TextItems whose click opens that URL.
 */
package com.obrilix.counterking.identify.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswActivityAboutBinding
import com.obrilix.counterking.identify.main.settings.SettingsAdapter
import com.obrilix.counterking.identify.main.settings.TextItem
import com.obrilix.counterking.openUrl

/**
 * About, from the settings list: the app's name and version, and its agreements, each opened in
 * the browser.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CjjswActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aboutIvBack.setOnClickListener { finish() }
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        binding.aboutTvVersion.text = getString(R.string.about_version, versionName)
        val links = listOf(
            R.string.cjjsw_privacy_1 to R.string.cjjsw_url_user_agreement,
            R.string.cjjsw_privacy_2 to R.string.cjjsw_url_privacy_policy,
            R.string.cjjsw_app_str_person_info to R.string.cjjsw_app_url_person_info,
            R.string.cjjsw_app_str_third_party_information to R.string.cjjsw_app_url_third_party,
        )
        binding.aboutRvLinks.layoutManager = LinearLayoutManager(this)
        // The second TextItem argument is true for every item but the last. With four links,
        // lastIndex is 3, so indices 0 to 2 give true and index 3 gives false.
        binding.aboutRvLinks.adapter = SettingsAdapter(links.mapIndexed { index, (title, url) ->
            TextItem(getString(title), index < links.lastIndex) { _, _ -> openUrl(this, url) }
        })
    }
}
