/*
 * Shows the About screen. It inflates the view binding, gives nine text views one custom font from
 * assets, and fills in the installed app version. Each button gets a click listener built with
 * this activity, and some also get analytics or a preferences editor. IronSource is told of every
 * pause and resume so it follows the activity's lifecycle.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener2
import app.listeners.AboutClickListener
import app.listeners.NavigationClickListener
import app.quiz.ui.AboutPlayStoreClickListener
import app.listeners.MenuClickListener
import app.listeners.ClickHandler
import app.ui.binding.AboutBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import app.listeners.applySavedLocale

class AboutActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: AboutBinding

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // applySavedLocale runs on the incoming context before super.attachBaseContext, so the
            // context the activity adopts already has it applied; a null context goes to super
            // unchanged.
            newBase.applySavedLocale()
        }
        super.attachBaseContext(newBase)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        // The editor is only handed to the review button's listener; nothing is written or
        // committed here.
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The font is loaded once and shared by all nine views; if the asset is missing,
        // createFromAsset throws and onCreate fails.
        val myCustomFont: Typeface = Typeface.createFromAsset(applicationContext.assets, "font/delius.otf")
        binding.feedback.setTypeface(myCustomFont)
        binding.bug.setTypeface(myCustomFont)
        binding.more.setTypeface(myCustomFont)
        binding.review.setTypeface(myCustomFont)
        binding.version.setTypeface(myCustomFont)
        binding.appname.setTypeface(myCustomFont)
        binding.insta.setTypeface(myCustomFont)
        binding.invite.setTypeface(myCustomFont)
        binding.abouttitletext.setTypeface(myCustomFont)

        // Reads this app's own package info with no extra flags, only to get its versionName.
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        val versionFormat = getString(R.string.abt_btn_version)


        // versionName is substituted into the resource format: a format like "Version %s" with
        // "1.4" gives "Version 1.4", and a null versionName prints "null".
        binding.version.text = String.format(versionFormat, version)
        // AboutClickListener gets 0 for the feedback button and 1 for the privacy button, so one
        // class serves both.
        binding.feedback.setOnClickListener(AboutClickListener(this, 0))
        binding.privacyButton.setOnClickListener(AboutClickListener(this, 1))
        binding.bug.setOnClickListener(ActivityClickListener2(this, 0))
        binding.review.setOnClickListener(MenuClickListener(this, firebaseAnalytics, editor, 0))
        binding.more.setOnClickListener(NavigationClickListener(this, 0))
        binding.invite.setOnClickListener(ClickHandler(0, firebaseAnalytics, this))
        binding.insta.setOnClickListener(AboutPlayStoreClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // IronSource is informed of each pause here and of each resume in onResume, keeping the
        // SDK in step with this activity.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
