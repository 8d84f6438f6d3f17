package com.obrilix.counterking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/** The user-agreement link of the privacy dialog. */
class UserAgreementLink(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = openUrl(activity, R.string.cjjsw_url_user_agreement)
}

/** The privacy-policy link of the privacy dialog. */
class PrivacyPolicyLink(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = openUrl(activity, R.string.cjjsw_url_privacy_policy)
}

/** Opens the page of a URL string resource in the browser. */
internal fun openUrl(context: Context, urlRes: Int) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
