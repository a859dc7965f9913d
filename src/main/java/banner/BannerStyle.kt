package banner

/**
 * How a banner looks: information, error or warning colours and icon tint.
 */
enum class BannerStyle { INFO, ERROR, WARNING }
