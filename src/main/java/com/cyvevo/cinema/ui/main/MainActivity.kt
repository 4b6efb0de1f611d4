/*
 * Hosts the two-tab main screen, switching between a home fragment and a mine fragment from the
 * bottom bar, and checks for an app update on start. initWidget builds parallel lists of fragments
 * and tab labels indexed by tab position, attaches only the home fragment, and asks the presenter
 * for user info and version options. Every tab switch goes through changeTab, which moves from
 * currentTabIndex to whatever index holds, so callers must set index first. When the presenter
 * returns options, getOptionSuccess parses the version and shows the prepared confirm dialog if an
 * update is needed.
 */
package com.cyvevo.cinema.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.WebPageKeys
import com.cyvevo.cinema.core.AppInitializer
import com.cyvevo.cinema.core.AppSettings
import com.cyvevo.cinema.model.Options
import com.cyvevo.cinema.model.VersionOption
import com.cyvevo.cinema.mvp.contract.MainContract
import com.cyvevo.cinema.mvp.presenter.MainPresenter
import com.cyvevo.cinema.ui.main.fragment.HomeFragment
import com.cyvevo.cinema.ui.main.fragment.MineFragment
import com.cyvevo.cinema.utils.ToastUtils
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MainActivity : BaseInjectActivity<MainPresenter>(),MainContract.View {

    companion object {
        private var instance : MainActivity?=null
        fun getInstance() : MainActivity?{
            return instance
        }
        fun setInstance(instance : MainActivity?){
            this.instance=instance
        }
    }


    /**
     * Holds home at 0 and mine at 1, and barViews uses the same positions, so changeTab can index
     * both lists with one number.
     */
    private var fragments : ArrayList<Fragment> = ArrayList()
    private var barViews :ArrayList<TextView> =ArrayList()

    /**
     * Set by the first back press and cleared by ResetExitTask, so a second press while it is true
     * finishes the activity.
     */
    var isExit: Boolean? = false

    private var  homeFragment : Fragment?=null
    private var  mineFragment : Fragment?=null

    private var currentTabIndex: Int = 0
    /**
     * Target tab for the next changeTab call, which leaves it equal to currentTabIndex once the
     * switch ends.
     */
    var index : Int = 0

    //确认对话框
    var sureDialog: Dialog? = null
    var ivCloseDialog : ImageView?=null
    var tvCancelSure : TextView?=null
    var tvSure : TextView?=null
    var mVersionOption :VersionOption?=null

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so getInstance returns this activity until setInstance replaces it.
        instance =this
        AppInitializer.setup(AppSettings.current())
    }

    override fun initWidget() {

        tvHome.isSelected =true
        //初始化每一个页面
        if (homeFragment==null){
            homeFragment=HomeFragment()
        }
        if(mineFragment == null){
            mineFragment =MineFragment()
        }

        fragments.add(homeFragment!!)
        fragments.add(mineFragment!!)

        barViews.add(tvHome)
        barViews.add(tvMine)

        var transaction =supportFragmentManager.beginTransaction()

        // Only the home fragment is attached here, and the mine fragment is added the first time
        // changeTab shows it.
        transaction.add(R.id.containerFragment,homeFragment!!).commit()

        //底部标签点击监听
        tvHome.onClick { HomeTabClickLambda(this@MainActivity)(it) }

        tvMine.onClick { MineTabClickLambda(this@MainActivity)(it) }

        initSureDialog()

        mPresenter.getUserInfo()
        mPresenter.getOption(WebPageKeys.android, "")
    }

    fun changeTabOf() = changeTab()

    fun getMineFragment() = mineFragment

    private fun changeTab(){

        // When the indexes match, nothing is hidden or shown, but currentTabIndex is still
        // reassigned below.
        if(currentTabIndex!=index){
            barViews[currentTabIndex].isSelected =false
            var transaction =supportFragmentManager.beginTransaction()
            transaction.hide(fragments[currentTabIndex]);

            // The fragment manager throws if a fragment that is already added is added again, so
            // each fragment is added only once.
            if(!fragments[index].isAdded){
                transaction.add(R.id.containerFragment,fragments[index]);
            }

            transaction.show(fragments[index]).commit()
            barViews[index].isSelected =true
        }
        currentTabIndex = index
    }

    override fun initToolbar() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onBackPressed() {
        // Back from the mine tab returns to the home tab instead of leaving.
        if (currentTabIndex == 1) {
            index=0
            changeTab()
        } else {
            exitBy2Click() //连点两次退出
        }
    }

    /**
     * 连点回退退出应用
     */
    private fun exitBy2Click() {
        if (isExit==false) {
            isExit=true
            ToastUtils.showCenteredShort(getString(R.string.exit_tip))
            // After 2000 ms the task clears the flag, so the two presses must fall within two
            // seconds to exit.
            Timer().schedule(ResetExitTask(), 2000)
        } else {
            finish()
        }
    }

    /**
     * TimerTask任务
     * 改变isExit
     */
    inner class ResetExitTask : TimerTask() {
        /**
         * Runs on the Timer's own background thread, not the main thread.
         */
        override fun run() {
            isExit=false
        }
    }

    //初始化确认对话框
    private fun initSureDialog(){

        sureDialog = Dialog(this,R.style.BottomDialogStyle)
        val view = layoutInflater.inflate(R.layout.dialog_upload, null)
        ivCloseDialog = view.findViewById<ImageView>(R.id.ivCloseDialog)
        tvSure = view.findViewById<TextView>(R.id.tvSure)
        tvCancelSure = view.findViewById<TextView>(R.id.tvCancle)
        tvCancelSure?.onClick {
            sureDialog?.dismiss()
        }

        ivCloseDialog?.onClick {
            sureDialog?.dismiss()
        }

        tvSure?.onClick {
            OpenUpdateUrlAction(this@MainActivity).invoke()
        }

        sureDialog?.setContentView(view)
        sureDialog?.window?.setGravity(Gravity.CENTER)
        var lp  = sureDialog?.window?.attributes
        // Sizes the dialog to 80 percent of the screen width, so a width of 1080 gives 864.
        lp?.width=(App.screenWidth*0.8).toInt()
        sureDialog?.window?.attributes = lp

    }

    //显示确认对话框
    private  fun showSureDialog(){
        sureDialog?.show()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent!!.run {
            // An intent carrying a HOME extra brings the user back to the home tab, and does
            // nothing if that tab is already shown.
            if(hasExtra("HOME"))
            {
                index=0
                changeTab()
            }
        }
    }

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showCenteredShort(msg);
    }

    override fun getOptionSuccess(data: Options) {
        // The options payload carries JSON text in its data field, which is parsed here into the
        // version fields.
        mVersionOption = Gson().fromJson(data.data, VersionOption::class.java)
        // A missing code stops here with a NullPointerException, so the update dialog is not
        // shown.
        var code =mVersionOption?.code ?:throw  NullPointerException()
        if(App.instance.needUpdate(code.toString())){
            showSureDialog()
        }
    }
}
