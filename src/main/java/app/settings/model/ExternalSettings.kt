package app.settings.model

/**
 * Holder for the external settings
 */
data class ExternalSettings(

    /**
     * determine whether or not to compress the external token
     * optional
     */
    val compressExternalToken: Boolean = false,

    /**
     * a map of the mediation types
     */
    val mediationTypes: Map<String, String> = mapOf()
) {
    /**
     * Prints under the label ApplicationExternalSettings rather than the class name.
     */
    override fun toString(): String =
        "ApplicationExternalSettings(isCompressExternalToken=$compressExternalToken, mediationTypes=$mediationTypes)"
}
