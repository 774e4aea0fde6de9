package app.settings.arm

/**
 * Holder for the general arm settings
 */
internal data class GeneralSettings(

    /**
     * whether external arm events are enabled
     * default is true
     */
    val externalArmEventsEnabled: Boolean = true,

    /**
     * url for external arm events
     * Optional
     */
    val externalArmEventsUrl: String = "http://outcome-arm-ext-med-ext.sonic-us.supersonicads.com/aemData"
) {
    /**
     * Prints under the label ApplicationGeneralSettings rather than the class name.
     */
    override fun toString(): String =
        "ApplicationGeneralSettings(isExternalArmEventsEnabled=$externalArmEventsEnabled, externalArmEventsUrl=$externalArmEventsUrl)"
}
