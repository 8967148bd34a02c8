/*
 * Shows a paged, pull-to-refresh list of knowledge items for one module code. loadPage sends a
 * query with the current pageNum, a page size of 20 and moduleCode. Responses come back through
 * the dispatcher's typed observe streams, and consumer classes given this fragment act on them. On
 * setup, a cached QueryModuleRes is restored into items before the adapter is attached, and the
 * first onResume starts a refresh once. Each Bean is drawn by one of three binders picked by
 * TypeSelector. Jzvd playback is released on pause, when the parent hides, and when the playing
 * row leaves the window.
 */
package info.cd120.mobilenurse.ui.knowledge

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.mobilenurse.data.ApiDispatcher
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.LiveRoomBean
import info.cd120.mobilenurse.data.model.LiveRoomReq
import info.cd120.mobilenurse.data.model.LiveWatchSigReq
import info.cd120.mobilenurse.data.model.QueryModuleReq
import info.cd120.mobilenurse.data.model.QueryModuleRes
import info.cd120.mobilenurse.view.RefreshListView
import info.cd120.utils.ObjectCache
import info.cd120.utils.image.ImageLoader
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class KnowledgeFragment : BaseFragment() {

    // 模块编码
    val moduleCode by lazy(ModuleCodeProvider(this))

    // 缓存Key
    val pageKey by lazy(CacheKeyProvider(this))

    // 数据池
    val items: Items by lazy(MultiTypeRegistryFactory.INSTANCE)

    // 列表适配器
    val adapter: MultiTypeAdapter by lazy(AdapterFactory.INSTANCE)

    // 当前的分页
    var pageNum = 1

    // 是否第一次加载
    private var firstLoad = true

    // 当前激活的模块
    var selectedModule: QueryModuleRes.Bean? = null

    // 本页的请求分发器（供本包的监听器发请求）
    val repository: ApiDispatcher
        get() = getHttpDispatcher()

    fun requestLiveRoom() {
        // The result arrives on the LiveRoomBean stream and goes to LiveRoomConsumer.
        getHttpDispatcher().call(LiveRoomReq(1, 1))
    }

    /**
     * 请求签名
     */
    fun sendWatchSig() {
        // The request is keyed by the telephone of the current doctor login. Sent quiet so that
        // the whole BaseResponse (with or without a signature) reaches LikeLiveResponseConsumer.
        getHttpDispatcher().callQuiet(LiveWatchSigReq(UserSession.INSTANCE.loginInfo.doctorLoginInfo.telephone))
    }

    // 回到第一页重新加载数据
    fun resetAndLoad() {
        // Must be set before loadPage, because loadPage copies the field into the request.
        pageNum = 1
        loadPage()
    }

    /**
     * 加载数据
     */
    fun loadPage() {
        // The reply is delivered as QueryModuleRes to ListResponseConsumer. Example: with pageNum
        // = 3, the request asks for page 3 with a page size of 20.
        getHttpDispatcher().callSkipLoading(QueryModuleReq().apply {
            // The qualifier is required: inside apply, a bare pageNum resolves to the request's
            // own property and would assign it to itself.
            this.pageNum = this@KnowledgeFragment.pageNum
            this.pageSize = 20
            this.query = QueryModuleReq.QueryBean(moduleCode)
        })
    }

    override fun onParentVisibilityChanged(hidden: Boolean) {
        super.onParentVisibilityChanged(hidden)
        if (hidden) {
            // Stops all Jzvd playback whenever the parent is hidden, not only when this fragment
            // pauses.
            Jzvd.releaseAllVideos()
        }
    }

    override fun getLayoutId(): Int {
        return 2131492947
    }

    override fun initData() {
        val list = requireView().findViewById<RefreshListView>(R.id.list)
        list.setEmptyView(requireView().findViewById<FrameLayout>(R.id.empty))

        // 关闭Item变动动画，避免无用的刷新
        (list.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // 添加分隔线
        list.addItemDecoration(DensityUtils.instance.createDivider(host, 0, 10f))

        // 下拉刷新的时候重新加载
        list.setRefreshListener(RefreshListener(this))
        // 上滑刷新
        list.setLoadMoreListener(LoadMoreListener(this))

        val dp = getHttpDispatcher()
        // Set on the shared dispatcher before any request in this method.
        dp.loadingListener = DataLoadListener(this)
        // 读取缓存
        val cache = ObjectCache.INSTANCE.getObject<QueryModuleRes>(host, pageKey)

        // With no cache, items stays empty until the first response arrives.
        if (cache != null) {
            // 恢复缓存数据到itemList中
            items.addAll(cache.content ?: arrayListOf())
        }
        adapter.setItems(items)

        // One Bean class is mapped to three binders. TypeSelector chooses, per item, which binder
        // draws it.
        adapter.register(QueryModuleRes.Bean::class.java)
            .to(ArticleBinder(), VideoBinder(), LinkBinder())
            .withLinker(TypeSelector.INSTANCE)
        list.setAdapter(adapter)

        // 响应消息
        dp.observe(
            QueryModuleRes::class.java
        ).subscribe(ListResponseConsumer(this))

        // 视频点赞
        dp.observe(
            BaseResponse::class.java
        ).subscribe(LikeLiveResponseConsumer(this))

        // Any String the dispatcher emits reaches VideoUrlConsumer.
        dp.observe(
            String::class.java
        ).subscribe(VideoUrlConsumer(this))

        dp.observe(
            LiveRoomBean::class.java
        ).subscribe(LiveRoomConsumer(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here keeps video from continuing after the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // 第一次进入时自动触发下拉刷新
        if (firstLoad) {
            // Starts the pull-down refresh from code on the first resume only.
            requireView().findViewById<RefreshListView>(R.id.list)
                .startRefresh()
            firstLoad = false
        }
    }

    inner class ArticleBinder : ItemViewBinder<QueryModuleRes.Bean, ViewHolder>() {
        /**
         * Gives listener classes that receive this binder a path to the enclosing fragment.
         */
        val outer: KnowledgeFragment
            get() = this@KnowledgeFragment

        override fun onCreateViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ): ViewHolder {
            return ViewHolder.createViewHolder(host, parent, 2131492921)
        }

        override fun onBindViewHolder(
                holder: ViewHolder,
                bean: QueryModuleRes.Bean
        ) {
            ImageLoader.instance.load(host, bean.cover, holder.getView<ImageView>(R.id.icon))
            holder.setText(R.id.title, bean.title)
            holder.setText(R.id.subhead, bean.subhead)
            holder.setText(R.id.read, "${bean.readCount}浏览")
            // Holders are recycled, so the listener is replaced on every bind to capture the
            // current bean.
            holder.convertView
                    .setOnClickListener(
                            ArticleClickListener(
                                    this,
                                    bean
                            )
                    )
        }
    }

    inner class VideoBinder : ItemViewBinder<QueryModuleRes.Bean, ViewHolder>() {
        val outer: KnowledgeFragment
            get() = this@KnowledgeFragment

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val holder = ViewHolder.createViewHolder(host, parent, 2131493146)
            val top = holder.getView<View>(R.id.cl)
            // Rounded 12dp clipping applies from Lollipop up; on older versions the corners stay
            // square.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val outline =
                    RoundRectOutlineProvider(DensityUtils.instance.dpToPx(host, 12f).toFloat())
                top.outlineProvider = outline
                top.clipToOutline = true
            }
            val player = holder.getView<JzvdStd>(R.id.player)
            // Clearing the poster's listener leaves the start button as the only way to start
            // playback.
            player.posterImageView.setOnClickListener(null)
            player.progressBar.setProgressDrawable(ContextCompat.getDrawable(host, 2131231497))
            player.bottomProgressBar.progressDrawable =
                ContextCompat.getDrawable(host, 2131231496)
            return holder
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            val player = holder.getView<JzvdStd>(R.id.player)
            // Only the player that is currently active is released; other detaching rows are
            // ignored.
            if (player == Jzvd.CURRENT_JZVD) {
                // 当前正在播放的视频离屏了，销毁视频
                Jzvd.releaseAllVideos()
            }
        }


        override fun onBindViewHolder(holder: ViewHolder, bean: QueryModuleRes.Bean) {
            fillLikeState(holder, bean)
            holder.setText(R.id.title, bean.title)
            holder.setText(R.id.subhead, bean.subhead)
            holder.setText(R.id.play, "${bean.readCount}播放")
            holder.setOnClickListener(R.id.like, ItemLikeClickListener(this, bean))
            val player = holder.getView<JzvdStd>(R.id.player)
            ImageLoader.instance.load(host, bean.cover, player.posterImageView)
            val url = bean.videoUrl
            if (url.isNullOrEmpty()) {
                // With no URL, the player is not set up, and its start button is routed to
                // ItemVideoClickListener with this bean.
                player.startButton.setOnClickListener(ItemVideoClickListener(this, bean))
            } else {
                player.setUp(url, "")
                // The player is reset as the listener because a recycled holder may still carry an
                // ItemVideoClickListener from an earlier bean.
                player.startButton.setOnClickListener(player)

                // 需要自动播放时只播放一次
                if (bean.isAutoPlay) {
                    player.startButton.performClick()
                    // Cleared after one click so a later rebind of the same bean does not start
                    // playback again.
                    bean.isAutoPlay = false
                }
            }
        }

        override fun onBindViewHolder(
                holder: ViewHolder,
                item: QueryModuleRes.Bean,
                payloads: List<Any?>
        ) {
            // An empty payload means a full bind, handled by super. Any payload refreshes only the
            // like views and leaves the player untouched.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, item, payloads)
            } else {
                fillLikeState(holder, item)
            }
        }

        private fun fillLikeState(
                holder: ViewHolder,
                bean: QueryModuleRes.Bean
        ) {
            // Both the label and the colour come from isLike; likeCount is shown as a plain
            // number.
            holder.setText(
                    R.id.like,
                    resources.getString(if (bean.isLike) 2131755253 else 2131755252)
            )
            holder.setTextColorRes(
                    R.id.like,
                    if (bean.isLike) 2131099740 else 2131099708
            )
            holder.setText(R.id.likeCount, "${bean.likeCount}")
        }
    }

    inner class LinkBinder : ItemViewBinder<QueryModuleRes.Bean, ViewHolder>() {
        val outer: KnowledgeFragment
            get() = this@KnowledgeFragment

        override fun onCreateViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ): ViewHolder {
            return ViewHolder.createViewHolder(
                    host,
                    parent,
                    2131493019
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, bean: QueryModuleRes.Bean) {
            // Every link row gets the same kind of listener, built from this binder rather than
            // from the bean.
            holder.itemView.setOnClickListener(ModuleClickListener(this))
        }
    }

    companion object {
        /**
         * The module code travels in arguments under the key "moduleCode".
         */
        fun newInstance(moduleCode: String): KnowledgeFragment {
            return KnowledgeFragment().apply {
                arguments = Bundle().apply {
                    putString(
                            "moduleCode",
                            moduleCode
                    )
                }
            }
        }
    }

}
