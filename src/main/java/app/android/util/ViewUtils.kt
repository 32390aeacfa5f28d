/*
 * Small view, display and conversion helpers, written as top-level and extension functions, with
 * the ViewUtils object forwarding to them as static methods for Java callers. The two mapping
 * functions copy an item between ItemState and ItemStateCopy field by field. textChanges connects
 * an EditText's TextWatcher to an RxJava stream of its text. Each function reads system state or
 * sets view state on each call and keeps nothing between calls.
 */
package app.android.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.PowerManager
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.entity.ItemState
import content.ItemStateCopy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import java.util.Locale

/**
 * The copy's imageUrl goes into the fourth positional argument of ItemState.
 */
fun ItemStateCopy.toItemState(): ItemState = ItemState(
    id,
    title,
    url,
    imageUrl,
    isNotSafe,
    isWatched
)

/**
 * The reverse mapping puts previewUrl into the copy's fourth positional argument, so a round trip
 * carries that value across by position.
 */
fun ItemState.toItemStateCopy(): ItemStateCopy = ItemStateCopy(
    id,
    title,
    url,
    previewUrl,
    isNotSafe,
    isWatched
)

/**
 * Turns a null result from ContextCompat into an IllegalArgumentException, so callers get either a
 * Drawable or an exception.
 */
fun Context.requireDrawable(res: Int): Drawable {
    return ContextCompat.getDrawable(this, res)
        ?: throw IllegalArgumentException("drawable can't be null")
}

/**
 * Gives a BCP 47 tag, for example "en-US" for English in the United States.
 */
fun Locale.languageTag(): String = toLanguageTag()

fun Context.isScreenInteractive(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isInteractive
}

/**
 * Fills a new DisplayMetrics from the default display on each call and returns raw pixels, not dp.
 */
fun Activity.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    return displayMetrics.heightPixels
}

fun Activity.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    return displayMetrics.widthPixels
}

/**
 * GONE removes the view from layout, while INVISIBLE keeps its space; a null view is ignored.
 */
fun hide(v: View?) {
    v?.visibility = View.GONE
}

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

fun setInvisible(v: View?) {
    v?.visibility = View.INVISIBLE
}

fun show(v: View?) {
    v?.visibility = View.VISIBLE
}

fun EditText.textChanges(
    beforeTextChanged: (() -> Unit)?,
    afterTextChanged: ((TextWatcher) -> Unit)?
): Observable<String> {
    // A BehaviorSubject replays the latest text to late subscribers, but nothing is emitted until
    // the first edit, because the current text is never sent in first.
    val subject = BehaviorSubject.create<String>()
    val textWatcher: TextWatcher = object : TextWatcher {
        // The afterTextChanged parameter is never called from here; it instead receives the
        // watcher once, after it has been registered.
        override fun afterTextChanged(s: Editable) { /* No-op */
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Runs before each edit, ahead of the emission in onTextChanged.
            beforeTextChanged?.invoke()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Emits the whole current text on every change, including changes made from code.
            subject.onNext(s.toString())
        }
    }
    // The watcher stays attached, and the subject is never completed in this function.
    addTextChangedListener(textWatcher)
    afterTextChanged?.invoke(textWatcher)

    return subject
}

/**
 * The helpers above under the class name and argument forms their Java and Kotlin callers use.
 */
object ViewUtils {
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.getScreenWidth()

    @JvmStatic
    fun hide(v: View?) = app.android.util.hide(v)

    @JvmStatic
    fun show(v: View?) = app.android.util.show(v)

    @JvmStatic
    fun setInvisible(v: View?) = app.android.util.setInvisible(v)

    /**
     * Unlike hide and show, this takes a non-null view.
     */
    @JvmStatic
    fun setViewHidden(v: View, hidden: Boolean) = v.setHidden(hidden)

    @JvmStatic
    fun requireDrawable(context: Context, res: Int): Drawable = context.requireDrawable(res)

    @JvmStatic
    fun isScreenInteractive(context: Context): Boolean = context.isScreenInteractive()

    @JvmStatic
    fun toLanguageTag(locale: Locale): String = locale.languageTag()

    @JvmStatic
    fun textChanges(
        editText: EditText,
        beforeTextChanged: (() -> Unit)?,
        afterTextChanged: ((TextWatcher) -> Unit)?
    ): Observable<String> = editText.textChanges(beforeTextChanged, afterTextChanged)
}
