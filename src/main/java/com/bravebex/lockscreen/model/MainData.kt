package com.bravebex.lockscreen.model

import androidx.annotation.Keep
import z9.c_2

@Keep
data class MainData(
    @c_2("temp")
    val temp: Double?
)
