/*
 * Extension functions on Activity for the soft keyboard, reading assets, screen and system bar
 * sizes, a password visibility toggle and toasts shown only in debug. The size helpers read the
 * window's default display into a fresh Point. getRealScreenHeight combines the real display
 * height with hasNavigationBar and getNavigationBarHeight, and hasNavigationBar reports its own
 * failure through debugToast. None of these functions keeps state between calls.
 */
package com.cyvevo.cinema.base

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.cyvevo.cinema.constants2.DebugFlag
import com.cyvevo.cinema.utils.ToastUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 如果焦点可以被实现，则实现焦点相关操作并且显示软件盘
 */
fun Activity.showSoftKeyboard(textView: EditText) {
    // The keyboard is shown only if the view actually took focus. Otherwise nothing happens.
    if (textView.requestFocus()) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * 读取 assets 下的文本文件，逐行拼接（不保留换行符）
 */
@Throws(IOException::class)
fun Activity.readAssetJsonString(path: String): String {
    // Lines are joined with no separator, so "a\nb" comes back as "ab". That is harmless for JSON
    // but loses line structure.
    val isr = InputStreamReader(assets.open(path), "UTF-8")
    // A missing asset makes assets.open throw an IOException, which reaches the caller as @Throws
    // declares.
    val br = BufferedReader(isr)
    val sb = StringBuilder()
    var line: String?
    while (true) {
        line = br.readLine()
        if (line == null) {
            break
        }
        sb.append(line)
    }
    isr.close()
    br.close()

    return sb.toString()
}

/**
 *  获得屏幕高度
 */
fun Activity.getScreenHeight(): Int {
    val wm = this.windowManager
    val outSize = Point()
    // getSize gives the area usable by the app, which can leave out system decorations such as the
    // navigation bar, unlike the getRealSize call in getRealScreenHeight.
    wm.defaultDisplay.getSize(outSize)
    return outSize.y
}
/**
 *  获得屏幕高度,但是减去虚拟按钮栏
 */
fun Activity.getRealScreenHeight(): Int {
    val wm = this.windowManager
    val outSize = Point()
    // getRealSize counts the whole display, system bars included, which is why the navigation bar
    // height is taken off afterwards.
    wm.defaultDisplay.getRealSize(outSize)
    // The navigation bar height is subtracted only when hasNavigationBar() reports a bar, e.g.
    // 1920 - 144 = 1776.
    return if(hasNavigationBar())outSize.y-getNavigationBarHeight() else outSize.y
}

/**
 *  获得屏幕宽度
 */
fun Activity.getScreenWidth(): Int {
    val wm = this.windowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.x
}

/**
 * 获取状态栏高度
 */
fun Activity.getStatusBarHeight(): Int {
    // The dimen is looked up by name in the platform's own resources, so the pixel value is
    // whatever the running system defines.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform has no such dimen.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * 隐藏软键盘
 */
fun Activity.hideKeyboard() {
    // peekDecorView() returns null before the decor exists, and then this does nothing.
    window.peekDecorView()?.let {
        val inputmanger = this
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's window token names the window whose keyboard is hidden, whichever view
        // inside it has focus.
        inputmanger.hideSoftInputFromWindow(it.windowToken, 0)
    }
}





/**
 *  //--------------密码---------------
切换输入可见/不可见，之后执行 action
 */
fun Activity.togglePasswordVisible(editText: EditText, action: ()->Unit = {}) {
    // Only exactly 129 switches to 145. Any other input type, including 145, becomes 129.
    if (editText.inputType == 129) {
        editText.inputType = 145
        // The cursor is put back at the end of the text after the type change.
        editText.setSelection(editText.text.length)
    } else {
        editText.inputType = 129
        editText.setSelection(editText.text.length)
    }
    // action runs after either branch, with the new type already applied.
    action()
}

/**
 *  //--------------底部虚拟按键---------------
 */
fun Activity.getNavigationBarHeight(): Int {
    val resources = this.resources
    // The platform dimen is returned even when no bar is shown, so callers check hasNavigationBar
    // first, as getRealScreenHeight does.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    //获取NavigationBar的高度
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}


/**
 *  //--------------debug 的弹窗---------------
 */
fun Activity.debugToast(id: Int){
    // Toasts appear only while DebugFlag is enabled. Otherwise the call is silent.
    if (DebugFlag.isEnabled()){
        ToastUtils.showPlainShort(id)
    }
}

fun Activity.debugToast(msg: String){
    if (DebugFlag.isEnabled()){
        ToastUtils.showPlainShort(msg)
    }
}

/**
 * android.os.SystemProperties is hidden from the public SDK, hence the lookup by reflection below.
 */
fun Activity.hasNavigationBar(): Boolean {
    val rs = resources
    val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
    // The platform config gives the default, and a missing resource counts as false.
    var hasNavigation = if (id > 0) rs.getBoolean(id) else false
    try {
        // check override flag
        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
        val m = systemPropertiesClass.getMethod("get", String::class.java)
        // For a static method the receiver passed to invoke is ignored. The cast expects the
        // property value as a String.
        val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
        // "1" forces no bar and "0" forces a bar. Any other value keeps the config result.
        if ("1" == navBarOverride) {
            hasNavigation = false
        } else if ("0" == navBarOverride) {
            hasNavigation = true
        }
    } catch (e: Exception) {
        // If the reflection fails, the config value is returned unchanged.
        debugToast("检查导航栏异常")
        e.printStackTrace()
    }

    return hasNavigation
}
