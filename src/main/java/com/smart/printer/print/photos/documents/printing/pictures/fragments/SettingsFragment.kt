/*
 * The Settings page of the main pager: the premium banner opens the paywall, and the link rows
 * rate the app through the Play review flow, share its store link, write a feedback mail and open
 * the privacy policy. Every row hands off to another screen or app; nothing is kept here.
 */
package com.smart.printer.print.photos.documents.printing.pictures.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.activities.PaywallActivity
import com.smart.printer.print.photos.documents.printing.pictures.databinding.FragmentSettingsBinding
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler

class SettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsBinding

    companion object {
        // Placeholders on the reserved example.com domain: the project names neither address.
        const val PRIVACY_POLICY_URL = "https://www.example.com/privacy-policy"
        const val FEEDBACK_EMAIL = "feedback@example.com"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        clickListener()
        return binding.root
    }

    private fun clickListener() {
        binding.layoutPremium.setOnClickListener {
            startActivity(Intent(requireContext(), PaywallActivity::class.java))
        }
        binding.layoutRateUs.setOnClickListener {
            // Where the store is missing the request fails, RatingHandler logs it and nothing is
            // shown.
            RatingHandler(requireActivity()).showRatingPopup()
        }
        binding.layoutShareUs.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                )
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_us)))
        }
        binding.layoutFeedback.setOnClickListener {
            // The mailto: scheme limits the choice to mail apps.
            val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$FEEDBACK_EMAIL")
                putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} ${getString(R.string.feedback)}")
            }
            startActivity(Intent.createChooser(mailIntent, getString(R.string.feedback)))
        }
        binding.layoutPrivacy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
        }
    }
}
