/*
 * Gson-mapped model holding a nullable "temp" value.
 */
package com.bravebex.lockscreen.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainData(
    @SerializedName("temp")
    val temp: Double?
)
