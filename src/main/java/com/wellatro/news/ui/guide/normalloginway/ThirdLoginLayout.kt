/*
 * Builds a row of third-party login buttons plus one vendor-specific button, whose icon and
 * visibility are chosen by ROM and Android version when the view is inflated. Each click first
 * asks the ThirdLoginListener set through setInterface whether login may start. Only when it
 * returns true does the click reach the matching on…Login method, which forwards to the
 * LoginContract.Presenter set through setPresenter and then calls handleMillionReport. Both
 * collaborators are nullable and set after construction, so clicks before setInterface do nothing
 * and clicks before setPresenter skip the presenter call.
 */
package com.wellatro.news.ui.guide.normalloginway

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.wellatro.account.R
import com.wellatro.news.ui.guide.LoginContract
import com.wellatro.news.util.RomUtil
import com.wellatro.nightmode.widget.YdLinearLayout

class ThirdLoginLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : YdLinearLayout(context, attributeSet, defStyle), View.OnClickListener {

    private var mInterface: ThirdLoginListener? = null
    private var mPresenter: LoginContract.Presenter? = null
    /**
     * Assigned in init before its click listener is set; its visibility and icon are decided once,
     * there, and not changed afterwards.
     */
    private lateinit var specialLogin: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_third_login_layout, this)

        findViewById<View>(R.id.btnWeChatLogin).setOnClickListener(this)
        findViewById<View>(R.id.btnQQLogin).setOnClickListener(this)
        findViewById<View>(R.id.btnWeiboLogin).setOnClickListener(this)
        specialLogin = findViewById(R.id.btnSpecialLogin)
        specialLogin.setOnClickListener(this)

        // 厂商专属登录入口：OPPO（Android 10 以下）和小米显示
        if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                specialLogin.visibility = View.VISIBLE
                specialLogin.setImageResource(R.drawable.login_oppo)
            } else {
                specialLogin.visibility = View.GONE
            }
        } else if (RomUtil.isXiaomi()) {
            specialLogin.visibility = View.VISIBLE
            specialLogin.setImageResource(R.drawable.login_mi)
        } else {
            specialLogin.visibility = View.GONE
        }
    }

    fun setPresenter(presenter: LoginContract.Presenter?) {
        mPresenter = presenter
    }

    fun setInterface(listener: ThirdLoginListener?) {
        mInterface = listener
    }

    /**
     * The listener acts as a gate: with no listener set, or when allowUserLoginAndStart returns
     * false, the click is dropped, and ids not listed fall into the empty else branch.
     */
    override fun onClick(v: View?) {
        mInterface?.apply {
            if (allowUserLoginAndStart()) {
                when (v?.id) {
                    R.id.btnWeChatLogin -> onWeChatLogin()
                    R.id.btnQQLogin -> onQQLogin()
                    R.id.btnWeiboLogin -> onWeiboLogin()
                    R.id.btnSpecialLogin -> onSpecialLogin()
                    else -> {
                    }
                }
            }
        }

    }

    fun onWeChatLogin() {
        mPresenter?.onWeChatLogin()
        handleMillionReport()
    }

    fun onQQLogin() {
        mPresenter?.onQQLogin()
        handleMillionReport()
    }

    fun onWeiboLogin() {
        mPresenter?.onWeiboLogin()
        handleMillionReport()
    }

    fun onSpecialLogin() {
        mPresenter?.onSpecialLogin(null)
        handleMillionReport()
    }

    fun handleMillionReport() {
    }

    interface ThirdLoginListener {
        fun allowUserLoginAndStart(): Boolean
    }
}
