/*
 * Settings screen. Four rows start small action classes, and the dialogs those actions open call
 * back into this activity. Cache size and cache clearing run on the io scheduler, with their
 * observers called on the main thread. The update check ends in showOptions, which parses the
 * option JSON into versionOption and shows either sureDialog or newDialog. The dialogs and
 * versionOption are public so that the separate action classes can read and dismiss them.
 */
package com.cyvevo.cinema.ui.mine

import android.app.Dialog
import android.view.View
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.model.Options
import com.cyvevo.cinema.model.VersionOption
import com.cyvevo.cinema.mvp.contract.SettingsContract
import com.cyvevo.cinema.mvp.presenter.SettingsPresenter
import com.cyvevo.cinema.utils.ToastUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.android.synthetic.main.layout_dialog_normal.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 设置页面
 */
class SettingsActivity : BaseInjectActivity<SettingsPresenter>(), SettingsContract.View {

    var newDialog: Dialog? = null
    var sureDialog: Dialog? = null
    var versionOption: VersionOption? = null

    override fun getLayoutId() = R.layout.activity_settings

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun initWidget() {
        showBackButton(true)
        setTitleText("设置")
        // Each tap builds a fresh action object, which holds only this activity.
        settings_account.onClick { SettingsAccountClickAction(this@SettingsActivity)() }
        settings_clear_cache.onClick { SettingsClearCacheClickAction(this@SettingsActivity)() }
        settings_logout.onClick { SettingsLogoutClickAction(this@SettingsActivity)() }
        settings_update.onClick { SettingsUpdateClickAction(this@SettingsActivity)() }
        // The cache size is loaded as soon as the widgets are set up.
        loadCacheSize()
    }

    fun loadCacheSize() {
        // The source runs on an io thread, and CacheSizeObserver receives its result on the main
        // thread.
        Observable.create(CacheSizeSource.instance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(CacheSizeObserver(this))
    }

    fun clearCache() {
        Observable.create(CacheClearSource.instance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(CacheClearObserver(this))
    }

    /**
     * Builds, but does not show, a bottom-styled two-button dialog. Each button passes the dialog
     * itself to its callback, so the callback can close it.
     */
    private fun normalDialog(info: String, cancel: (Dialog) -> Unit, ok: (Dialog) -> Unit): Dialog {
        val dialog = Dialog(this, R.style.BottomDialogStyle)
        val inflate = layoutInflater.inflate(R.layout.layout_dialog_normal, null)
        inflate.tvInfo.text = info
        inflate.tvCancle.onClick { cancel(dialog) }
        inflate.tvOK.onClick { ok(dialog) }
        dialog.setContentView(inflate)
        return dialog
    }

    /**
     * Cancel only closes the dialog. OK closes it and then asks for storage permission before
     * anything is cleared.
     */
    fun showClearCacheDialog() = normalDialog("确定清除缓存？", { SettingsClearCacheDismissAction(it)() },
            { SettingsClearCachePermissionAction(this, it)() }).show()

    fun showLogoutDialog() = normalDialog("确定退出登录？", { SettingsLogoutDismissAction(it)() },
            { SettingsLogoutAction(this, it)() }).show()

    /**
     * Only drops the reference. SureDialogUpdateAction dismisses the dialog before calling this.
     */
    fun dismissUpdate() {
        sureDialog = null
    }

    override fun showOptions(options: Options) {
        versionOption = Gson().fromJson(options.data, VersionOption::class.java)
        // versionOption?.code.toString() gives the text "null" when there is no parsed option or
        // no code, and that text is what needUpdate receives.
        if (App.instance.needUpdate(versionOption?.code.toString())) {
            val view = layoutInflater.inflate(R.layout.dialog_upload, null)
            view.findViewById<View>(R.id.ivCloseDialog)?.onClick { SureDialogDismissAction(this@SettingsActivity)() }
            view.findViewById<View>(R.id.tvCancle)?.onClick { SureDialogCancelAction(this@SettingsActivity)() }
            view.findViewById<View>(R.id.tvSure)?.onClick { SureDialogUpdateAction(this@SettingsActivity)() }
            // The dialog is kept in sureDialog so that the Sure action classes can dismiss it.
            sureDialog = Dialog(this, R.style.BottomDialogStyle).apply { setContentView(view) }
            sureDialog?.show()
        } else {
            // Both buttons of this dialog only dismiss it.
            newDialog = normalDialog("已是最新版本", { NewDialogCancelAction(this)() }, { NewDialogDismissAction(this)() })
            newDialog?.show()
        }
    }

    override fun onLogoutSuccess() {
        ToastUtils.showPlainShort("已退出登录")
        finish()
    }
}
