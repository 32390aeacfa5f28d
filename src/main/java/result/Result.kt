package result

/**
 * An answer a screen sends back through the router; Success is the positive one.
 */
interface Result {
    interface Success : Result
}
