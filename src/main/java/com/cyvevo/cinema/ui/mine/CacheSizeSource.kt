/*
 * Measures the image disk cache folder in the app cache directory and emits CacheCleaner's size
 * text for CacheSizeObserver to display. One shared instance is exposed through the companion
 * object.
 */
package com.cyvevo.cinema.ui.mine

import com.cyvevo.cinema.App
import com.cyvevo.cinema.utils.CacheCleaner
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class CacheSizeSource private constructor() : ObservableOnSubscribe<String>{

    companion object {
        val instance = CacheSizeSource()
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val outFile = File(App.instance.cacheDir.toString() + "/image_manager_disk_cache")
        val outFiles = arrayListOf<File>()
        outFiles.add(outFile)
        // Emits one value and never completes. The path matches CacheClearSource, so the shown
        // size covers what clearing removes.
        emitter.onNext(CacheCleaner.getTotalSizeText(outFiles))
    }

}
