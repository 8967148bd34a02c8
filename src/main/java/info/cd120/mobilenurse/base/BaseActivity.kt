/*
 * Base for activities that supply a layout id and an init hook. onCreate takes one of three paths:
 * a layout id of 0 skips all view setup, a Marker annotation sets the layout as it is, and
 * otherwise the layout is placed inside a shared toolbar layout whose navigation button and title
 * view are wired up here. init always runs last, after the content view exists. The title setters
 * write only into that toolbar title view. The HTTP dispatcher and dialog observer are built
 * lazily from providers, and the dispatcher's observers are cleared when the activity is
 * destroyed.
 */
package info.cd120.mobilenurse.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.annotation.Marker
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.RequestDialogView

abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null

    protected fun showToast(content: String) {
        ToastHelper.showToast(content)
    }

    @get:JvmName("getThis")
    protected val mThis by lazy(HostProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An id of 0 means the subclass builds its own content in init, so no toolbar or title
        // view exists and the setTitle overrides do nothing.
        if (getLayoutId() == 0) {
            init(savedInstanceState)
            return
        }

        if (javaClass.getAnnotation(Marker::class.java) == null) {
            // Inflated with no parent because this layout becomes the whole content view and wraps
            // the subclass layout.
            val actionBar = layoutInflater.inflate(R.layout.layout_action_bar, null) as ViewGroup
            toolbar = actionBar.findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayShowTitleEnabled(false)
            }
            toolbar!!.apply {
                setNavigationOnClickListener(HostBackClickListener(this@BaseActivity))
                overflowIcon = ContextCompat.getDrawable(mThis, R.drawable.ic_op_detail)
            }

            val container = actionBar.findViewById<FrameLayout>(R.id.container)!!
            // Inflating against the container with attach false applies the container's layout
            // params; the view is then added explicitly.
            container.addView(layoutInflater.inflate(getLayoutId(), container, false))

            setContentView(actionBar)

            titleView = actionBar.findViewById(R.id.ac_title_view)
        } else {
            setContentView(getLayoutId())
        }

        init(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading mHttp here creates the dispatcher if nothing used it before.
        mHttp.clearObservers()
    }

    /**
     * titleView is set only on the toolbar path, so on the Marker or zero-layout paths the title
     * is silently ignored.
     */
    override fun setTitle(titleId: Int) {
        val view = titleView
        if (view != null) {
            titleView!!.text = resources.getString(titleId)
        }
    }

    override fun setTitle(title: CharSequence?) {
        val view = titleView
        if (view != null) {
            titleView!!.text = title
        }
    }

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    @get:JvmName("getObserver")
    val mObserver: RequestDialogView by lazy(RepositoryProvider(this))
    @get:JvmName("getHttp")
    val mHttp: ApiDispatcher by lazy(HttpDispatcherProvider(this))

}
