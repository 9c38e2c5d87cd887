package app.ui.click

import app.util.showError
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.user.MultipleLoginActivity

/**
 * The small holder screens hand out as a callback, with [kind] telling what it stands for (the
 * same code LogFilter carries, merged there with library internals): 0 and 1 the adapter owning a
 * team sub list (LeagueSubTeamAdapter's listener), 2 the Facebook login result of
 * MultipleLoginActivity, 6 the host activity of the logout dialog (LogoutDialogClickListener reads
 * [activity]).
 */
class MentionHelper(@JvmField val activity: Any?, @JvmField val kind: Int) : FacebookCallback<LoginResult> {

    /**
     * A cancelled login shows nothing.
     */
    override fun onCancel() {
    }

    /**
     * This casts activity to MultipleLoginActivity, so only a kind 2 helper may be registered as
     * the login callback. Any other kind throws ClassCastException here.
     */
    override fun onError(error: FacebookException) {
        val activity = this.activity as MultipleLoginActivity
        val message = activity.resources.getString(R.string.s_error_login_facebook)
        showError(activity, message)
    }

    /** "1" is the socialType code sent with the Facebook access token. */
    override fun onSuccess(result: LoginResult) {
        // Only the token string is read from the result. Granted permissions are not looked at.
        val token = result.accessToken.token
        (this.activity as MultipleLoginActivity).loginWithSocial(token, "1")
    }

    /**
     * A tapped team of a league's sub list: kind 0 (a LeagueTeamAdapter's) and kind 1 (a
     * LeagueTeamAdapter2's) hand it to that adapter's row actions.
     */
    fun select(item: LeagueTeamManager) {
        // Kinds other than 0 and 1 give null, so select does nothing for them.
        val actions = when (kind) {
            0 -> (activity as LeagueTeamAdapter).listener
            1 -> (activity as LeagueTeamAdapter2).listener
            else -> null
        }
        // This also does nothing when the adapter has no listener set.
        actions?.onCollectToggle(item)
    }

    /** Any other kind: the host manager screen redraws the team's row. */
    fun notifyItem(item: LeagueTeamManager) {
        (activity as? LeagueTeamManagerListActivity)?.removeManager(item)
    }
}
