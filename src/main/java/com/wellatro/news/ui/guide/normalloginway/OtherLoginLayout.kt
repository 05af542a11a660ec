/*
 * Builds the row of alternative login buttons for the login guide and forwards taps to a listener
 * and a presenter. The constructor inflates the layout and uses the ROM and API level to decide
 * whether the vendor one-tap icon shows. Click handlers are attached only when setInterface
 * receives a non-null listener, so the buttons do nothing until then. The presenter can be set at
 * any time and is null-checked on each tap. The social and vendor taps first ask the listener
 * whether login may start.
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

class OtherLoginLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : YdLinearLayout(context, attrs, defStyle) {
    private val btnPhoneLogin: ImageView
    private val btnPasswordLogin: ImageView
    private val btnWeChatLogin: ImageView
    private val btnQQLogin: ImageView
    private val btnWeiboLogin: ImageView
    private val specialLogin: ImageView    // 厂商一键登录图标

    private var otherInterface: OtherLoginListener? = null
    private var mPresenter: LoginContract.Presenter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_other_login_layout, this)
        btnPhoneLogin = findViewById(R.id.btnPhoneLogin)
        btnPasswordLogin = findViewById(R.id.btnPasswordLogin)
        btnWeChatLogin = findViewById(R.id.btnWeChatLogin)
        btnQQLogin = findViewById(R.id.btnQQLogin)
        btnWeiboLogin = findViewById(R.id.btnWeiboLogin)
        specialLogin = findViewById(R.id.btnSpecialLogin)
        // When isOppo is true the vendor icon shows only below Android 10 (Q); when isXiaomi is
        // true it always shows with its own drawable; on any other ROM it is hidden.
        if (RomUtil.isOppo()) {// oppo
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

    /**
     * Listeners are attached here rather than in init, and only for a non-null listener; passing
     * null attaches none.
     */
    fun setInterface(otherLoginListener: OtherLoginListener?) {
        otherInterface = otherLoginListener
        onClickListener()
    }

    /**
     * 密码登录按钮的显示状态
     */
    fun setBtnPasswordStatus(showPasswordLogin: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        btnPasswordLogin.visibility = if (showPasswordLogin) View.VISIBLE else View.GONE
    }

    fun onClickListener() {
        if (otherInterface != null) {
            btnPhoneLogin.setOnClickListener { v: View? -> onPhoneLogin() }
            btnPasswordLogin.setOnClickListener { v: View? -> onPasswordLogin() }
            btnWeChatLogin.setOnClickListener { v: View? -> onWeChatLogin() }
            btnQQLogin.setOnClickListener { v: View? -> onQQLogin() }
            btnWeiboLogin.setOnClickListener { v: View? -> onWeiboLogin() }
            specialLogin.setOnClickListener { v: View? -> onSpecialLogin() }
        }
    }

    fun onPhoneLogin() {
        otherInterface?.mobileLogin()
    }

    fun onPasswordLogin() {
        otherInterface?.passwordLogin()
    }

    fun onWeChatLogin() {
        // The presenter login runs only when allowUserLoginAndStart returns true; with no
        // presenter set, the tap does nothing after that check.
        if (otherInterface!!.allowUserLoginAndStart()) {
            mPresenter?.onWeChatLogin()
            handleMillionReport()
        }
    }

    fun handleMillionReport() {
    }

    fun onQQLogin() {
        if (otherInterface!!.allowUserLoginAndStart()) {
            mPresenter?.onQQLogin()
            handleMillionReport()
        }
    }

    fun onWeiboLogin() {
        if (otherInterface!!.allowUserLoginAndStart()) {
            mPresenter?.onWeiboLogin()
            handleMillionReport()
        }
    }

    fun onSpecialLogin() {
        if (otherInterface!!.allowUserLoginAndStart()) {
            // The vendor one-tap login passes null to the presenter.
            mPresenter?.onSpecialLogin(null)
            handleMillionReport()
        }
    }

    interface OtherLoginListener {
        fun allowUserLoginAndStart(): Boolean
        fun passwordLogin()
        fun mobileLogin()
    }
}
