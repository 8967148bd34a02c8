/*
 * Dispatches API calls by reflection. Each call* variant builds a RequestOptions, and
 * invokeService finds the ApiService method whose name, if one is given, and exact argument
 * classes match. It invokes that method on the client's service and subscribes to the returned
 * Observable. The consumer classes reach back through the companion accessors to publish results,
 * report to the RequestView or lower loadingCount.
 */
package info.cd120.mobilenurse.data

import android.annotation.SuppressLint
import android.util.Log
import info.cd120.mobilenurse.data.network.RequestHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApiDispatcher(private val mObserver: RequestView) {
  var loadingCount = 0
  var loadingListener: LoadingListener? = null
  /**
   * Initialized on first use from RequestRegistryProvider.instance; observe, clearObservers and
   * publish all go through this registry.
   */
  private val mObserverManager: RequestRegistry by lazy(RequestRegistryProvider.instance)

  fun <T> observe(tClass: Class<T>): RequestHolder<T> =
      mObserverManager.getOrCreateHolder(tClass)

  fun clearObservers() {
    mObserverManager.disposeAll()
  }

  fun callNamedWithLoading(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value).withLoading(), params)

  fun callWithLoading(vararg params: Any) =
      invokeService(RequestOptions().withLoading(), params)

  fun callNamed(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value), params)

  fun call(vararg params: Any) =
      invokeService(RequestOptions(), params)

  fun callSkipLoading(vararg params: Any) =
      invokeService(RequestOptions().withSkipLoading(), params)

  fun callNamedQuiet(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value).withSilent(), params)

  fun callQuietWithLoading(vararg params: Any) =
      invokeService(RequestOptions().withSilent().withLoading(), params)

  fun callQuiet(vararg params: Any) =
      invokeService(RequestOptions().withSilent(), params)

  private fun invokeService(options: RequestOptions, args: Array<out Any>) {
    // With no name and no arguments nothing narrows the search, so the call is rejected; a name
    // with no arguments still matches zero-parameter methods.
    if (options.name.isEmpty() && args.isEmpty()) {
      mObserver.showError("Invalid call.")
      return
    }
    for (m in ApiService::class.java.methods) {
      // A given name limits the scan to methods with that name; an empty name lets any method with
      // matching parameters win.
      if (options.name.isNotEmpty() && options.name != m.name) continue

      val pTypes = m.parameterTypes
      if (pTypes.size != args.size) continue

      // Each declared parameter type must equal the argument's runtime class exactly; a subclass
      // argument does not match a supertype parameter.
      if (pTypes.indices.any { pTypes[it] != args[it]::class.java }) {
        continue
      }
      // Only the first matching method is invoked; anything else thrown is swallowed.
      try {
        // Set before invoking so the consumers see the real method name even when the caller gave
        // none.
        options.name = m.name
        @Suppress("UNCHECKED_CAST")
        val observable: Observable<Any> = m.invoke(
            ApiClient.instance.getApiService(),
            *args
        ) as Observable<Any>
        subscribe(options, observable)
      } catch (ex: Exception) {
        mObserver.showError("Invoke service error.\n${ex.message}")
      } finally {
        return
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun subscribe(options: RequestOptions, observable: Observable<Any>) {
    // The request runs on the io scheduler; the later subscribeOn puts the doOnSubscribe loading
    // hook on the main thread, and results and errors are delivered there too.
    observable
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(LoadingStartConsumer(this, options))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ResponseConsumer(this, options), ErrorConsumer(this, options))
  }

  private fun publish(res: Any) {
    mObserverManager.publish(res)
  }

  private fun decrementLoadingCount() {
    loadingCount--
    Log.d("HIDTAG", "requestLoadingCount--$loadingCount")
    // Only a drop to exactly zero hides the indicator, so overlapping loading requests keep it
    // shown until the last one finishes.
    if (loadingCount == 0) {
      mObserver.hideLoading()
    }
  }

  companion object {
    /**
     * These accessors let the consumer classes reach this dispatcher's private members.
     */
    @JvmStatic fun finishLoading(owner: ApiDispatcher) = owner.decrementLoadingCount()
    @JvmStatic fun getRequestView(owner: ApiDispatcher) = owner.mObserver
    @JvmStatic fun deliver(owner: ApiDispatcher, obj: Any) = owner.publish(obj)
  }

  /**
   * Each with* method mutates and returns the same instance, so a chain configures one object.
   */
  class RequestOptions {
    var name: String = ""
    var isLoading = false
      private set
    var isSkipLoading = false
      private set
    var isSilent = false
      private set

    fun withLoading(): RequestOptions {
      this.isLoading = true
      return this
    }

    fun withName(name: String): RequestOptions {
      this.name = name
      return this
    }

    fun withSilent(): RequestOptions {
      this.isSilent = true
      return this
    }

    fun withSkipLoading(): RequestOptions {
      this.isSkipLoading = true
      return this
    }


  }

  interface LoadingListener {
    fun onIdle()
  }

}
