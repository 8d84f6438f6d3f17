package com.obrilix.counterking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/** The user-agreement link of the privacy dialog. */
class PrivateDialogLink1(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = openUrl(activity, R.string.cjjsw_url_user_agreement)
}

/** The privacy-policy link of the privacy dialog. */
class PrivateDialogLink2(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) = openUrl(activity, R.string.cjjsw_url_privacy_policy)
}

private fun openUrl(activity: Activity, urlRes: Int) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))))
}
