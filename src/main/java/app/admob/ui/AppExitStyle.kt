package app.admob.ui

/**
 * How the exit confirmation shows, named by the remote value APP_EXIT_STYLE.
 */
enum class AppExitStyle { DIALOG, CARD_DIALOG, BOTTOM_SHEET }
