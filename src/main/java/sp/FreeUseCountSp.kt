package sp

/**
 * The free-use counter, kept in the "AppFreeUseCountSp" preferences.
 */
object FreeUseCountSp : BaseSharedPrefs()
