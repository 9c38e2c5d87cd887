package app.network

/**
 * A screen that takes the app's language (BaseActivity applies it in attachBaseContext, and
 * LocaleManager recreates the live screens when it changes).
 */
interface LocaleAware
