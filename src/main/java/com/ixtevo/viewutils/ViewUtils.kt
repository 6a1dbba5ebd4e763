package com.ixtevo.viewutils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Argument form of [View.visible]; a null view is ignored.
 */
@JvmName("visibleView")
fun visible(view: View?) {
    view?.visible()
}

/**
 * Argument form of [View.gone]; a null view is ignored.
 */
@JvmName("goneView")
fun gone(view: View?) {
    view?.gone()
}

/**
 * An INVISIBLE view is neither visible nor gone by these two checks.
 */
val View.isGone: Boolean
    get() = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Shows nothing when the fragment is not attached to a context.
 */
fun Fragment.showToast(@StringRes resId: Int) {
    context?.showToast(resId)
}

/**
 * Both overloads may share one JVM name since their parameters differ; it keeps them apart from
 * the extension, which compiles to showToast(Context, int).
 */
@JvmName("showToastIn")
fun showToast(context: Context, @StringRes resId: Int) {
    context.showToast(resId)
}

@JvmName("showToastIn")
fun showToast(fragment: Fragment, @StringRes resId: Int) {
    fragment.showToast(resId)
}

/**
 * Rounds to the nearest pixel: 10 dp at density 3.0 gives 30, and 3 dp at 1.5 gives 4.5, so 5.
 */
fun Context.dpsToPixels(dps: Int): Int = (dps * resources.displayMetrics.density).roundToInt()

@JvmName("dpsToPixelsIn")
fun dpsToPixels(context: Context, dps: Int): Int = context.dpsToPixels(dps)

/**
 * Starts the animation [animRes] on the receiver. [fillAfter] keeps the final state once it ends,
 * [removeOnFinish] clears the animation from the view once it ends, and [forceNoInterpolator]
 * makes it run linearly whatever interpolator the resource sets.
 */
fun View.runAnimation(
    @AnimRes animRes: Int,
    fillAfter: Boolean = false,
    removeOnFinish: Boolean = false,
    forceNoInterpolator: Boolean = false
) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    // Left alone when false, so a fillAfter set in the resource still holds.
    if (fillAfter) animation.fillAfter = true
    if (forceNoInterpolator) animation.interpolator = LinearInterpolator()
    // Posted so the animation is cleared after the end callback returns rather than from inside
    // it.
    if (removeOnFinish) animation.setAnimationListener(endListener { post { clearAnimation() } })
    startAnimation(animation)
}

/**
 * Starts the animation [animRes] on [view] and calls [onEnd] with it once the animation ends.
 */
fun runAnimation(view: View, @AnimRes animRes: Int, onEnd: (view: View) -> Unit) {
    val animation = AnimationUtils.loadAnimation(view.context, animRes)
    animation.setAnimationListener(endListener { onEnd(view) })
    view.startAnimation(animation)
}

private fun endListener(onEnd: () -> Unit) = object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) = onEnd()
    override fun onAnimationRepeat(animation: Animation) {}
}
