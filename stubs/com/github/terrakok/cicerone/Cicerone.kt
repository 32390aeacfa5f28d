// Stand-in for Cicerone (com.github.terrakok:cicerone, not served): router, navigator holder, commands and screens.
package com.github.terrakok.cicerone

interface Screen {
    val screenKey: String get() = this::class.java.name
}

sealed interface Command

data class Forward(val screen: Screen, val clearContainer: Boolean) : Command

data class Replace(val screen: Screen) : Command

data class BackTo(val screen: Screen?) : Command

class Back : Command

fun interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}

fun interface ResultListener {
    fun onResult(data: Any)
}

fun interface ResultListenerHandler {
    fun dispose()
}

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

/** Holds the commands while no navigator is attached and hands them over once one is. */
class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = mutableListOf<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        pending.forEach { navigator.applyCommands(it) }
        pending.clear()
    }

    override fun removeNavigator() {
        navigator = null
    }

    /**
     * Runs the commands at once on the caller's thread, whereas Cicerone's own buffer first posts
     * each batch to the main looper.
     */
    fun executeCommands(commands: Array<out Command>) {
        navigator?.applyCommands(commands) ?: pending.add(commands)
    }
}

abstract class BaseRouter {
    internal val commandBuffer = CommandBuffer()
    private val resultListeners = mutableMapOf<String, ResultListener>()

    fun setResultListener(key: String, listener: ResultListener): ResultListenerHandler {
        resultListeners[key] = listener
        return ResultListenerHandler { resultListeners.remove(key) }
    }

    fun sendResult(key: String, data: Any) {
        resultListeners.remove(key)?.onResult(data)
    }

    protected fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(commands)
    }
}

open class Router : BaseRouter() {
    @JvmOverloads
    fun navigateTo(screen: Screen, clearContainer: Boolean = true) {
        executeCommands(Forward(screen, clearContainer))
    }

    fun newRootScreen(screen: Screen) {
        executeCommands(BackTo(null), Replace(screen))
    }

    fun replaceScreen(screen: Screen) {
        executeCommands(Replace(screen))
    }

    fun finishChain() {
        executeCommands(BackTo(null), Back())
    }

    fun exit() {
        executeCommands(Back())
    }
}

/**
 * Cicerone also offers a create() that makes a plain Router; this stub can only wrap a router
 * passed in.
 */
class Cicerone<T : BaseRouter> private constructor(val router: T) {
    fun getNavigatorHolder(): NavigatorHolder = router.commandBuffer

    companion object {
        @JvmStatic
        fun <T : BaseRouter> create(customRouter: T): Cicerone<T> = Cicerone(customRouter)
    }
}
