/*
 * Three choices; SYSTEM follows the device's dark setting.
 */
package app.ads2

/**
 * The theme the user chose; SYSTEM follows the device.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
