// Small stand-in for RxDownload3's RealMission (zlc.season.rxdownload3, not served by any
// registry), written from the app's calls: the running state of a download around its Mission.
package zlc.season.rxdownload3.core

class RealMission(val actual: Mission) {
    var currentSize: Long = 0
    var totalSize: Long = 0
    var status: Int = 0
}
