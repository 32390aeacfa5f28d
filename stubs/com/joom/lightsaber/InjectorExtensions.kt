// Stand-in for Lightsaber's Kotlin extensions (lightsaber-core-kotlin, not served).
package com.joom.lightsaber

import kotlin.reflect.KClass

fun <T : Any> Injector.getInstance(type: KClass<T>): T = getInstance(type.java)

inline fun <reified T : Any> Injector.getInstance(): T = getInstance(T::class.java)
