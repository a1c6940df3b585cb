/*
 * Epoxy list model for a referral row: bind fills the title from a format string with totalReward
 * and attaches the click listener, and unbind detaches it so a recycled view keeps no stale
 * listener.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class ProfileReferralEntryModel : EpoxyModelWithHolder<ProfileReferralEntryModel.ProfileReferralViewHolder>() {

    /**
     * Must be set before bind runs, or the lateinit read throws.
     */
    lateinit var totalReward: String

    var onClickListener: View.OnClickListener? = null

    override fun bind(holder: ProfileReferralViewHolder) {
        super.bind(holder)

        holder.referralTitle.text = holder.context.getString(R.string.profile_referral_button_title_format, totalReward)
        holder.referralView.setOnClickListener(onClickListener)
    }

    override fun unbind(holder: ProfileReferralViewHolder) {
        super.unbind(holder)

        holder.referralView.setOnClickListener(null)
    }

    class ProfileReferralViewHolder : BaseEpoxyHolder() {
        val referralTitle: TextView by bind(R.id.referralTitle)
        val referralView: View by bind(R.id.referralView)
    }
}
