package common

/** The size, in pixels, the splash icon is decoded at: its 88 dp at the highest common density (3x). */
const val splashIconSize = 264
