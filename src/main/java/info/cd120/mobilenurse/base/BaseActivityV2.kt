/*
 * Second base activity with the same onCreate branching as BaseActivity, but its wrapper is a
 * custom header instead of a Toolbar. The header's back view gets a click listener, the status bar
 * is made transparent with light icons, and the header is padded so its content sits below the
 * status bar. A background runnable is then posted to the header. Views are looked up through a
 * lazily created id cache, which addBottomView uses to fill the header's bottom container. The
 * titles are written into header_title, and the HTTP dispatcher's observers are cleared on
 * destroy.
 */
package info.cd120.mobilenurse.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.annotation.Marker
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.RequestDialogView
import info.cd120.utils.DensityUtils

abstract class BaseActivityV2 : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Starts the target activity with a plain explicit intent and no extras or flags.
     */
    protected fun navigate(toActivity: Class<out Activity>) {
        startActivity(Intent(mThis, toActivity))
    }

    /**
     * Maps view ids to lookup results and is created on the first getViewCached call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    open fun getViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null reads the same as a missing key, so an id that is not found is searched
        // for again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    protected fun addBottomView(layoutId: Int) {
        // Returns without adding anything when the bottom container is absent, for example on the
        // Marker or zero-layout paths.
        val bottomLayout: FrameLayout = getViewCached(R.id.header_bottom_container) as FrameLayout? ?: return
        bottomLayout.addView(layoutInflater.inflate(layoutId, bottomLayout, false))
    }

    protected fun showToast(content: String) {
        ToastHelper.showToast(content)
    }

    @get:JvmName("getThis")
    protected val mThis by lazy(ActivityProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getLayoutId() == 0) {
            init(savedInstanceState)
            return
        }

        if (javaClass.getAnnotation(Marker::class.java) == null) {
            val actionBar = layoutInflater.inflate(R.layout.layout_action_bar_v2, null) as ViewGroup
            actionBar.findViewById<View>(R.id.header_back)!!.setOnClickListener(ActivityBackClickListener(this))

            val container = actionBar.findViewById<FrameLayout>(R.id.container)!!
            container.addView(layoutInflater.inflate(getLayoutId(), container, false))

            setContentView(actionBar)

            StatusBarUtils.transparentStatusBar(mThis)
            StatusBarUtils.setLightMode(mThis, true)

            val headerView: View = actionBar.findViewById(R.id.header)!!
            // The top padding is the status bar height when StatusBarUtils reports support,
            // otherwise 0; the bottom padding is always 10dp.
            headerView.setPadding(
                0, if (StatusBarUtils.isSupported()) StatusBarUtils.getStatusBarHeight(mThis) else 0,
                0, DensityUtils.dpToPx(mThis, 10f)
            )
            // Posted rather than run directly, so the runnable executes later on the main thread
            // instead of inside onCreate.
            headerView.post(HeaderBackgroundRunnable(this, headerView))
        } else {
            setContentView(getLayoutId())
        }

        init(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHttp.clearObservers()
    }

    /**
     * The title view is looked up on each call, and the call does nothing when the current layout
     * has no header_title.
     */
    override fun setTitle(title: Int) {
        val view = findViewById<TextView>(R.id.header_title)
        if (view != null) {
            view.text = resources.getString(title)
        }
    }

    override fun setTitle(title: CharSequence?) {
        val view = findViewById<TextView>(R.id.header_title)
        if (view != null) {
            view.text = title
        }
    }

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    @get:JvmName("getObserver")
    val mObserver: RequestDialogView by lazy(ActivityRepositoryProvider(this))
    @get:JvmName("getHttp")
    val mHttp: ApiDispatcher by lazy(ActivityHttpDispatcherProvider(this))

}
