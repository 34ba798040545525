/*
 * Holds four asset strings: an app logo and three avatar badges. The no-argument constructor
 * blanks all four, and toString labels the value as Assets.
 */
package app.config

data class AssetsConfig(
    val appLogo: String,
    val avatarBadge2To4: String,
    val avatarBadge5To7: String,
    val avatarBadge8To10: String
) {
    constructor() : this("", "", "", "")

    override fun toString(): String =
        "Assets(appLogo=$appLogo, avatarBadge2To4=$avatarBadge2To4, avatarBadge5To7=$avatarBadge5To7, avatarBadge8To10=$avatarBadge8To10)"
}
