// Small stand-in for RxDownload3's Mission (zlc.season.rxdownload3, not served by any registry),
// written from the app's calls: an open download description built from a URL or copied from
// another mission.
package zlc.season.rxdownload3.core

open class Mission(var url: String) {
    var tag: String = url
    var saveName: String = ""
    var savePath: String = ""
    var rangeFlag: Boolean? = null

    constructor(mission: Mission) : this(mission.url) {
        tag = mission.tag
        saveName = mission.saveName
        savePath = mission.savePath
        rangeFlag = mission.rangeFlag
    }
}
