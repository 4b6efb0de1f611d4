/*
 * Deletes the image disk cache folder under the app cache directory, then emits one success string
 * for CacheClearObserver to act on. One shared instance is exposed through the companion object.
 */
package com.cyvevo.cinema.ui.mine

import com.cyvevo.cinema.App
import com.cyvevo.cinema.utils.CacheCleaner
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class CacheClearSource private constructor() : ObservableOnSubscribe<String>{

    companion object {
        val instance = CacheClearSource()
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val outFile = File(App.instance.cacheDir.toString() + "/image_manager_disk_cache")
        val outFiles = arrayListOf<File>()
        outFiles.add(outFile)
        CacheCleaner.clearFolders(outFiles)
        // No onComplete follows this value. In RxJava's create, an exception thrown while clearing
        // reaches onError instead.
        emitter.onNext("success")
    }

}
