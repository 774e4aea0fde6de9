/*
 * Implements SettingsCallback. When settings are applied with a non-null config holder, it reads
 * the external arm events flag and URL from the general settings into locals. The reset and
 * URL-change callbacks have empty bodies.
 */
package app.settings.sync

import app.settings.MediationEntry
import app.settings.arm.GeneralSettings
import app.settings.arm.SettingsCallback
import app.settings.model.ConfigHolder

/**
 * Reads the general settings when settings are applied; the other callbacks do nothing
 */
class SettingsSyncListener : SettingsCallback {

    override fun applySettings(newSettings: MutableList<MediationEntry>?, forceUpdate: Boolean, configHolder: ConfigHolder?) {
        // A null configHolder skips the whole body; newSettings and forceUpdate are never read.
        configHolder?.let {
            val generalSettings: GeneralSettings = configHolder.applicationConfigurations.generalSettings
            val externalArmEventsEnabled = generalSettings.externalArmEventsEnabled
            val externalArmEventsUrl = generalSettings.externalArmEventsUrl
        }
    }

    override fun onReset() {

    }

    override fun onUrlChanged(url: String?) {

    }
}
