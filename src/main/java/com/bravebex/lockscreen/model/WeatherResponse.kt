/*
 * Gson model of a weather reply. main is null when the JSON has no "main" object.
 */
package com.bravebex.lockscreen.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WeatherResponse(
    @SerializedName("main")
    val main: MainData?
)
