/*
 * Keeps the count in LockScreenPreference.bannersCount. Each change reads the stored value and
 * writes it back one higher or lower, with no floor, so decrementing 0 stores -1.
 */
package applist

import lockscreenpreference.LockScreenPreference

class PreferenceCounter(private val preference: LockScreenPreference) : Counter {
    override val count: Long
        get() = preference.bannersCount

    override fun increment() {
        preference.bannersCount = count + 1
    }

    override fun decrement() {
        preference.bannersCount = count - 1
    }
}
